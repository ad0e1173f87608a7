/*
 * When debug mode is on, logs each raw response before GsonRequest parses it: the round-trip time,
 * the status code, its headers and the body as text.
 */
package net.rentarex.log;

import android.util.Log;

import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import net.rentarex.ResponseInterceptor;
import net.rentarex.VolleyConfig;

public class ResponseLogger implements ResponseInterceptor {
    private final String tag;

    public ResponseLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void intercept(NetworkResponse response) {
        if (!VolleyConfig.isDebugEnabled()) {
            return;
        }

        Log.d(tag, " ");
        Log.d(tag, " logResponse : ================================================== ");
        Log.d(tag, "  round-trip : " + response.networkTimeMs + " ms");
        Log.d(tag, "  statusCode : " + response.statusCode);

        // Headers come from allHeaders, so repeated names each get a line. The headers map is used
        // only for the emptiness check.
        if (response.allHeaders != null && response.headers.size() > 0) {
            for (Header header : response.allHeaders) {
                Log.d(tag, "      header : [" + header.getName() + "] " + header.getValue());
            }
        } else {
            Log.d(tag, "      header :  -- No header(s) -- ");
        }

        if (response.data != null) {
            // The body is decoded with the platform default charset, not the charset the response
            // declares.
            Log.d(tag, "        data : " + new String(response.data));
        } else {
            Log.d(tag, "        data :  -- No data -- ");
        }

        Log.d(tag, " logResponse : ======================= END ====================== ");
        Log.d(tag, " ");
    }
}
