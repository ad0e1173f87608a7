/*
 * Unchecked exception for SDK errors, built from a message or a cause.
 */
package app.session.result;

public class SdkException extends RuntimeException {
    public SdkException(String message){
        super(message);
    }

    public SdkException(Throwable throwable){
        super(throwable);
    }
}
