/*
 * Realm-persisted segment record keyed by code, carrying an id and type plus category, group,
 * description and notes text. Instances come from the nested Builder, which takes the code up
 * front and leaves unset fields at 0 or null. build passes the collected values to the full
 * constructor. getDescription, getNotes, getCategory and getGroup forward to their *Value
 * counterparts, so both names in each pair return the same field.
 */
package app.inventory.model;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class ItemSegmentChecking implements RealmModel {

    /**
     * Primary key. ItemSegmentCheckingDao.saveAll upserts on it, so a later record with the same
     * code replaces the earlier one.
     */
    @PrimaryKey
    private String code;
    private long id;
    private String type;
    private String category;
    private String group;
    private String description;
    private String notes;

    /**
     * No-arg constructor that Realm uses to create instances; every field starts null or 0.
     */
    public ItemSegmentChecking() {
    }

    public String getDescription() {
        return getDescriptionValue();
    }

    public String getNotes() {
        return getNotesValue();
    }

    public String getCategory() {
        return getCategoryValue();
    }

    public String getGroup() {
        return getGroupValue();
    }

    /**
     * Routes each argument through its setter; null text values are stored as given.
     */
    public ItemSegmentChecking(String code, long id, String type, String category, String group, String description, String notes) {
        setCode(code);
        setId(id);
        setType(type);
        setCategory(category);
        setGroup(group);
        setDescription(description);
        setNotes(notes);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotesValue() {
        return notes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategoryValue() {
        return category;
    }

    public String getGroupValue() {
        return group;
    }

    public String getDescriptionValue() {
        return description;
    }

    /**
     * Fluent builder: each with* call stores one value and returns the same builder. build can be
     * called repeatedly, and each call yields a new object holding the current values.
     */
    public static class Builder {

        private String code;
        private long id;
        private String type;
        private String category;
        private String group;
        private String description;
        private String notes;

        /**
         * Code is the only value the builder requires; it is not checked for null here.
         */
        public Builder(String code) {
            this.code = code;
        }

        public ItemSegmentChecking build() {
            return new ItemSegmentChecking(code, id, type, category, group, description, notes);
        }

        public Builder withId(long id) {
            this.id = id;
            return this;
        }

        public Builder withDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder withCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder withGroup(String group) {
            this.group = group;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }
    }
}
