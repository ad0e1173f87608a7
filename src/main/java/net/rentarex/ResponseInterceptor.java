/*
 * Callback run on each raw NetworkResponse before GsonRequest parses it.
 */
package net.rentarex;

import com.android.volley.NetworkResponse;

public interface ResponseInterceptor {
    void intercept(NetworkResponse response);
}
