/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.search.error;

public class SearchException extends Exception {

    public SearchException(String message) {
        super(message);
    }
}
