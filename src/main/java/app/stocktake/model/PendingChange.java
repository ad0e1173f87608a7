/*
 * Mutable holder for a label and an enabled flag; its three change callbacks, for a note, a flag
 * and a record id, have empty bodies, so calling them changes nothing.
 */
package app.stocktake.model;

public class PendingChange {
    private String label;
    private boolean enabled;

    public String getLabel() {
        return label;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void onNoteChanged(String note) {
    }

    public void onFlagChanged(boolean flag) {

    }

    public void onRecordIdChanged(long id) {

    }
}
