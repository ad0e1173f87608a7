package app.inventory.model;

import io.realm.RealmModel;
import io.realm.d1;

/**
 * Persisted brand record. The getName, getCode and set* methods below simply delegate to the d1
 * accessors.
 */
public class Brand implements RealmModel, d1 {
    private long id;
    private String code;
    private String name;
    private boolean active;

    public Brand() {
    }

    /**
     * Gives id, code, name and active, comma-joined with no labels.
     */
    @Override
    public String toString() {
        return "" +
                "" + a() + "," +
                "" + G() + "," +
                "" + M() + "," +
                "" + d() +
                "";
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public void b(long id) {
        this.id = id;
    }

    @Override
    public String G() {
        return code;
    }

    @Override
    public void K(String code) {
        this.code = code;
    }

    @Override
    public String M() {
        return name;
    }

    @Override
    public void L(String name) {
        this.name = name;
    }

    @Override
    public void c(boolean active) {
        this.active = active;
    }

    @Override
    public boolean d() {
        return active;
    }

    /**
     * Goes through M() rather than reading the field, so a caller sees the same value as the
     * interface accessor.
     */
    public String getName() {
        return M();
    }

    public String getCode() {
        return G();
    }

    public void setActive(boolean active){
        c(active);
    }

    public void setName(String name){
        L(name);
    }

    public void setCode(String code){
        K(code);
    }

    public void setId(long id){
        b(id);
    }
}
