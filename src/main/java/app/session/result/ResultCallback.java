package app.session.result;

/**
 * Calllbacks for asynchronous retrieval of the result values
 * @param <R> Type of result arguments
 */
public interface ResultCallback<R> {
    /**
     * The remote service may call this with null, for example for a user detail reply with no
     * data.
     */
    public void onSuccess(R result);
    /**
     * Gets SDK, contract, parse or network errors.
     */
    public void onError(Throwable error);
}
