/*
 * Callback that receives a single string value.
 */
package app.stocktake.segment;

public interface TextListener {
    void onText(String value);
}
