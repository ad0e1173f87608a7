/*
 * Sends a body serialized with Gson and parses the response body into a caller-given Type, also
 * with Gson. The constructor picks the retry policy from the method and the idempotency key.
 * ApiRequestQueue.add then runs the request interceptors and stores the response interceptors,
 * which parseNetworkResponse runs before any parsing. getHeaders merges the default, inherited and
 * per-request headers on each call.
 */
package net.rentarex;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GsonRequest<T> extends JsonRequest<T> {
    private final Type responseType;

    private boolean useDefaultHeaders = true;

    private List<ResponseInterceptor> responseInterceptors;

    private final String idempotencyKey;
    private final Map<String, String> extraHeaders;
    private final Response.Listener<T> listener;
    private final Gson gson = new Gson();

    /**
     * When true, the body is not parsed and a 2xx status delivers null to the listener.
     */
    private boolean returnRaw;


    /**
     * The public constructors serialize the body with Gson. A null body becomes the string "null",
     * which RequestLogger skips when printing.
     */
    public GsonRequest(int method, String url, Type type, Object body,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       Map<String, String> extraHeaders,
                       boolean returnRaw) {
        this(null, method, url, extraHeaders, new Gson().toJson(body),
                type, listener, errorListener, returnRaw);
    }

    public GsonRequest(int method, String url, Type type, Object body,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       Map<String, String> extraHeaders) {
        this(null, method, url, extraHeaders, new Gson().toJson(body),
                type, listener, errorListener, false);
    }

    public GsonRequest(String idempotencyKey, int method, String url, Type type, Object body,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener,
                       Map<String, String> extraHeaders) {
        this(idempotencyKey, method, url, extraHeaders, new Gson().toJson(body),
                type, listener, errorListener, false);
    }

    private GsonRequest(String idempotencyKey,
                        int method, String url, Map<String, String> extraHeaders,
                        String jsonRequestBody, Type type,
                        Response.Listener<T> listener,
                        Response.ErrorListener errorListener, boolean returnRaw) {
        super(method, url, jsonRequestBody, listener, errorListener);

        this.idempotencyKey = idempotencyKey;
        this.responseType = type;
        this.extraHeaders = extraHeaders;
        this.listener = listener;
        this.returnRaw = returnRaw;

        // POST/PUT requests carrying an idempotency key may use the overridden retry settings
        if (method == Method.POST || method == Method.PUT) {
            // An empty or null key counts as no key. With no overrides set, both policies give a
            // 40000 ms timeout and no retries.
            if (TextUtils.isEmpty(idempotencyKey)) {
                setRetryPolicy(VolleyConfig.defaultRetryPolicy());
            } else {
                setRetryPolicy(VolleyConfig.overriddenRetryPolicy());
            }
        } else {
            setRetryPolicy(VolleyConfig.defaultRetryPolicy());
        }
    }

    @Deprecated
    public void setCacheEnabled(boolean shouldCache) {

    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Interceptors see the raw response first, including in raw mode and for bodies that later
        // fail to parse.
        if (responseInterceptors != null) {
            for (ResponseInterceptor responseInterceptor : responseInterceptors) {
                responseInterceptor.intercept(response);
            }
        }

        // Raw mode: no body parsing, only a 2xx status counts as success
        if (returnRaw) {
            int httpStatusCode = response.statusCode;
            // For example, a 204 with an empty body still succeeds, with a null result.
            if (httpStatusCode >= 200 && httpStatusCode <= 299) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }
            return null;
        }

        try {
            // The charset comes from the Content-Type header and falls back to utf-8 when the
            // header names none.
            String json =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            // Gson returns null for an empty body, so the listener can also receive null here.
            return Response.success(gson.fromJson(json, responseType),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both kinds of failure become a ParseError, which RequestHelper.getErrorMessage maps
            // to its parse message.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    void setResponseInterceptors(List<ResponseInterceptor> responseInterceptors) {
        this.responseInterceptors = responseInterceptors;
    }

    /**
     * Runs each request interceptor immediately instead of storing the list, so each one acts
     * once, when the request is added.
     */
    void setRequestInterceptors(List<RequestInterceptor> requestInterceptors) {
        for (RequestInterceptor requestInterceptor : requestInterceptors) {
            requestInterceptor.intercept(this);
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();

        if (useDefaultHeaders) {
            headers.putAll(RequestHelper.getDefaultHeaders());
        }

        headers.putAll(super.getHeaders());

        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }

        if (getMethod() == Method.POST && !TextUtils.isEmpty(idempotencyKey)) {
            headers.put("idempotency_key", this.idempotencyKey);
        }
        return headers;
    }
}
