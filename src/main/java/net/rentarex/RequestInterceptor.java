/*
 * Callback run once on a GsonRequest when ApiRequestQueue.add receives it.
 */
package net.rentarex;

public interface RequestInterceptor {
    void intercept(GsonRequest<?> request);
}
