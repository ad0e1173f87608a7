/*
 * Single-method callback for a string; saveAndSend passes it through to ReturnEditView.openReturn.
 */
package c.f.f.c.e.k.actions;

public interface TextCallback {
    void onText(String text);
}
