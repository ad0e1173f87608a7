/*
 * Pairs a name with a list of items; the list reference is stored as given, not copied.
 */
package app.api.apps.dto;

import java.util.List;

public class NamedList<T> {
    private String name;
    private List<T> items;

    public NamedList(String name, List<T> items) {
        this.name = name;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
}
