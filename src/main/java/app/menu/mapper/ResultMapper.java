/*
 * Turns IdNamePair values into ListItem models through ListItem's Builder. The pair's id goes to
 * the builder's constructor and its name becomes the code. toModels does this for each element in
 * order.
 */
package app.menu.mapper;

import app.stock.model.IdNamePair;
import c.f.f.c.l.k.transfer.model.ListItem;
import c.f.f.c.l.k.transfer.model.ListItem.Builder;

import java.util.ArrayList;
import java.util.List;

public class ResultMapper {
    public ListItem toModel(IdNamePair idNamePair) {
        // A null pair maps to null.
        if (idNamePair == null) {
            return null;
        }
        Builder builder = new Builder(idNamePair.getId());
        builder.setCode(idNamePair.getName());
        return builder.build();
    }

    public List<ListItem> toModels(List<IdNamePair> list) {
        List<ListItem> results = new ArrayList();
        for (IdNamePair model : list) {
            results.add(toModel(model));
        }
        return results;
    }
}
