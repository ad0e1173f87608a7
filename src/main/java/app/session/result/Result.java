/*
 * Holds one outcome: a success with no message or error, or a failure with a message and an
 * optional cause. The constructor is private, so values come only from the static factories.
 */
package app.session.result;

public class Result {
    private String message;
    private Throwable error;
    private boolean success;

    private Result(boolean success, String message, Throwable error) {
        this.success = success;
        this.message = message;
        this.error = error;
    }

    public static Result failure(String message) {
        return Result.failureWithCause(message, null);
    }

    public static Result failureWithCause(String message, Throwable error) {
        return new Result(false, message, error);
    }

    /**
     * Keeps only the message and drops the throwable, so getError returns null; a null argument
     * throws NullPointerException.
     */
    public static Result failureFromException(Throwable error) {
       return Result.failure(error.getMessage());
    }

    public static Result success() {
        return new Result(true, null, null);
    }

    public String getMessage() {
        return message;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }
}
