/*
 * Builds the default headers sent with each GsonRequest and turns Volley errors into user-facing
 * strings from the app's resources. Both methods read the app context through VolleyConfig, so
 * init2 must run first. The header map is built once per process and cached. Error messages are
 * resolved on each call, first by error class and then by HTTP status.
 */
package net.rentarex;

import com.obtevia.xilnex.minventory.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class RequestHelper {
    /**
     * Kept after the first build. GsonRequest copies it into a fresh map on each call.
     */
    private static Map<String, String> defaultHeaders;

    @SuppressLint("HardwareIds")
    static synchronized Map<String, String> getDefaultHeaders() {
        if (defaultHeaders == null) {
            Map<String, String> headers = new HashMap<>();
            Context context = VolleyConfig.getAppContext();

            String packageName = context.getPackageName();

            // The random UUID is made once, so every request in the process carries the same
            // value.
            headers.put("x-wb-sid", UUID.randomUUID().toString());
            headers.put("x-wb-pkg", packageName);
            // For an SDK level of 33 this starts p=android;osv=33; and is followed by the model,
            // brand and manufacturer.
            headers.put("x-wb-c",
                    String.format(
                            "p=%s;osv=%s;model=%s;brand=%s;man=%s;",
                            "android",
                            Build.VERSION.SDK_INT,
                            Build.MODEL,
                            Build.BRAND,
                            Build.MANUFACTURER));
            headers.put("x-wb-cid", "and-" +
                    Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

            // If the package lookup fails, the two version headers are left out, but the other
            // headers are still cached and the lookup is not retried.
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
                headers.put("x-wb-pkg-ver", String.valueOf(getVersionCode(packageInfo)));
                headers.put("x-wb-pkg-meta",
                        String.format("fi=%s;lu=%s;",
                                packageInfo.firstInstallTime,
                                packageInfo.lastUpdateTime));
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            defaultHeaders = headers;
        }
        return defaultHeaders;
    }

    public static String getErrorMessage(VolleyError error) {
        // Error classes are checked before any status code, so a ParseError from a 2xx response
        // still gets the parse message.
        Context context = VolleyConfig.getAppContext();
        if (error instanceof NetworkError) {
            return context.getString(R.string.volley_error_network);
        } else if (error instanceof TimeoutError) {
            return context.getString(R.string.volley_error_timeout);
        } else if (error instanceof ParseError) {
            Log.e(VolleyConfig.getTag(), "getErrorMessage: ParseError", error);
            return context.getString(R.string.volley_error_parse);
        }

        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse == null) {
            // Without a response there is no status to map, so Volley's own message is returned as
            // it is.
            return error.getMessage();
        }

        switch (networkResponse.statusCode) {
            case 400:
                Gson parser = new Gson();
                Type type = new TypeToken<WbResponse<Object>>() {
                }.getType();

                WbResponse<Object> wbResponse;
                try {
                    // The body is decoded with the platform default charset. For example,
                    // {"warning":"w","error":"e"} yields "w". When only errorMessage is set, that
                    // value is used through getError.
                    wbResponse = parser.fromJson(new String(error.networkResponse.data), type);
                } catch (Exception e) {
                    Log.e(VolleyConfig.getTag(), "getErrorMessage: (400) ParseError", e);
                    return context.getString(R.string.volley_error_400_parse);
                }
                // Prefer the server's warning, then its error, then the generic message
                if (wbResponse != null) {
                    return wbResponse.getWarning() != null ? wbResponse.getWarning()
                            : wbResponse.getError() != null ? wbResponse.getError()
                            : context.getString(R.string.volley_error_400_default);
                } else {
                    // An empty body or a JSON null makes Gson return null, which ends up here.
                    return context.getString(R.string.volley_error_400_default);
                }
            case 401:
                return context.getString(R.string.volley_error_401_default);
            case 403:
                return context.getString(R.string.volley_error_403_default);
            case 404:
                return context.getString(R.string.volley_error_404_default);
            case 409:
                return context.getString(R.string.volley_error_409_default);
            case 500:
                return context.getString(R.string.volley_error_500_default);
            case 503:
                return context.getString(R.string.volley_error_503_default);
            // Any other status, such as 502, gets the general message.
            default:
                return context.getString(R.string.volley_error_general);
        }
    }

    private static long getVersionCode(PackageInfo packageInfo) {
        // From API 28 the long version code is read; older releases only have the int field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return packageInfo.getLongVersionCode();
        } else {
            return packageInfo.versionCode;
        }
    }
}
