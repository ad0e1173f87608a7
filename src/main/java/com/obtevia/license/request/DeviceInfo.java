/*
 * Describes the device for license request bodies: the Android ID, a per-install id kept in
 * private SharedPreferences, the fixed platform "ANDROID", the SDK level, and the upper-cased
 * model and manufacturer. Gson writes these under the annotated keys.
 */
package com.obtevia.license.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.UUID;

public class DeviceInfo {
    @SerializedName("id")
    private String androidId;
    @SerializedName("xilnexId")
    private String appInstanceId;
    @SerializedName("platform")
    private String platform;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("model")
    private String model;
    @SerializedName("manufacturer")
    private String manufacturer;

    public DeviceInfo(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        final SharedPreferences prefs = context.getSharedPreferences(
                "com.obtevia.xilnex.license", Context.MODE_PRIVATE);
        String appInstanceId = prefs.getString("app.iid", null);
        // The id is created only when none is stored, as millisecond time, '|' and a random UUID.
        // apply() saves it asynchronously, and later constructions reuse it until the app's data
        // is cleared.
        if (TextUtils.isEmpty(appInstanceId)) {
            appInstanceId = String.format("%s|%s", new Date().getTime(), UUID.randomUUID().toString());
            prefs.edit().putString("app.iid", appInstanceId).apply();
        }
        this.androidId = androidId;
        this.appInstanceId = appInstanceId;
        this.platform = "ANDROID";
        // Holds the SDK integer as text, not the release name.
        this.osVersion = Integer.toString(Build.VERSION.SDK_INT);
        // toUpperCase() without a locale uses the device's default locale.
        this.model = Build.MODEL.toUpperCase();
        this.manufacturer = Build.MANUFACTURER.toUpperCase();
    }
}
