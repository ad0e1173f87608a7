/*
 * When debug mode is on, logs each GsonRequest as a curl command at the moment ApiRequestQueue.add
 * runs the request interceptors. The command repeats the method, the URL, every header from
 * getHeaders and the JSON body. Requests with any other method get a short error-level entry
 * instead.
 */
package net.rentarex.log;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import net.rentarex.GsonRequest;
import net.rentarex.RequestInterceptor;
import net.rentarex.VolleyConfig;

public class RequestLogger implements RequestInterceptor {
    private final String tag;

    public RequestLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void intercept(GsonRequest<?> request) {
        // Returns before building anything, so logging costs nothing when debug mode is off.
        if (!VolleyConfig.isDebugEnabled()) {
            return;
        }

        Log.d(tag, " ");
        Log.d(tag, "cURL-Request : ================================================== ");

        // Builds an equivalent curl command for debugging
        StringBuilder curlBuilder = new StringBuilder();

        curlBuilder.append("\n\ncurl --location --request ");

        // Volley method codes are mapped to curl's --request names for these four methods only.
        switch (request.getMethod()) {
            case Request.Method.GET:
                curlBuilder.append("GET");
                break;
            case Request.Method.POST:
                curlBuilder.append("POST");
                break;
            case Request.Method.PUT:
                curlBuilder.append("PUT");
                break;
            case Request.Method.DELETE:
                curlBuilder.append("DELETE");
                break;
            // PATCH, HEAD and other methods are logged by method code and URL instead, and no curl
            // command is built.
            default:
                Log.e(tag, "cURL-Request : Unsupported/unrecognized request method", null);
                Log.e(tag, "cURL-Request : [START of raw request]", null);
                Log.e(tag, "cURL-Request : method=" + request.getMethod() + " url="
                        + request.getUrl(), null);
                Log.e(tag, "cURL-Request : [END of raw request]", null);
                return;
        }

        // The URL is single-quoted so that shell characters in the query string stay literal.
        curlBuilder.append("\n");
        curlBuilder.append("'");
        curlBuilder.append(request.getUrl());
        curlBuilder.append("'");
        curlBuilder.append(" \\");

        try {
            // getHeaders builds a new map on each call, so the printed headers are the merged set
            // from GsonRequest.getHeaders.
            for (String headerKey : request.getHeaders().keySet()) {
                curlBuilder.append("\n   --header '");
                curlBuilder.append(headerKey);
                curlBuilder.append(": ");
                curlBuilder.append(request.getHeaders().get(headerKey));
                curlBuilder.append("'");
                curlBuilder.append(" \\");
            }

            // Gson writes a null body as the string "null", which is skipped so that no empty
            // --data-raw is printed.
            if (request.getBody() != null) {
                String bodyAsString = new String(request.getBody());
                if (!"null".equals(bodyAsString)) {
                    // Content-Type is added here because the body type is not part of getHeaders.
                    curlBuilder.append("\n   --header 'Content-Type: application/json' \\");
                    curlBuilder.append("\n   --data-raw ");
                    // Escape single quotes for a single-quoted shell argument
                    bodyAsString = bodyAsString.replace("'", "'\\''");
                    // For example, it's becomes it'\''s: the first quote closes the argument, an
                    // escaped quote follows, and the last quote reopens it.
                    curlBuilder.append("'");
                    curlBuilder.append(bodyAsString);
                    curlBuilder.append("'");
                    curlBuilder.append(" \\");
                }
            }

            curlBuilder.append("\n ");

            Log.d(tag, "        cURL : " + curlBuilder.toString());
        } catch (AuthFailureError authFailureError) {
            // getHeaders and getBody may throw AuthFailureError. In that case the partial command
            // is dropped and only the error is logged.
            Log.e(tag, "cURL-Request : AuthFailureError - " + authFailureError.getMessage(),
                    authFailureError);
        }

        Log.d(tag, "cURL-Request : ======================= END ====================== ");
        Log.d(tag, " ");
    }
}
