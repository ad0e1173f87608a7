/*
 * Gson target pairing a username with its group names; getGroups returns the deserialized list, or
 * null when the key is absent.
 */
package app.stock.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserGroups {
    @SerializedName("username")
    private String username;

    @SerializedName("groups")
    private List<String> groups;

    public List<String> getGroups() {
        return groups;
    }
}
