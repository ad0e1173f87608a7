/*
 * Callback that carries one string result, which may be null.
 */
package quatelor.delegate;

public interface ReceiveResultCallback {
    public void onResult(String result);
}
