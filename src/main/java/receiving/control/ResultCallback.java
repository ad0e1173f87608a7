/*
 * One-string result callback, passed through ReceivingController to the view's searchItem.
 */
package receiving.control;

public interface ResultCallback
{
    void onResult(String s);
}
