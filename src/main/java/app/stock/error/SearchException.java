package app.stock.error;

/**
 * <p>The <code>SearchException</code></p>
 *
 */
public class SearchException extends Exception {


    /**
     * Constructor
     * @param message the message
     */
    public SearchException(String message){
        super(message);
    }


}// end class
