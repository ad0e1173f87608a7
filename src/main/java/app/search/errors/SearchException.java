/*
 * Checked exception for search failures that carries only a message.
 */
package app.search.errors;

public class SearchException extends Exception {
    public SearchException(String message) {
        super(message);
    }
}
