/*
 * Gathers the running app's package name, version name, version code and a Base64 SHA digest of
 * its signing certificate. Gson writes these fields under their @SerializedName keys, and
 * LicenseClient sends the object as "application" in each request body.
 */
package com.obtevia.license.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppInfo {
    @SerializedName("packageName")
    private String packageName;
    @SerializedName("packageVersion")
    private String packageVersion;
    @SerializedName("packageVersionCode")
    private String packageVersionCode;
    @SerializedName("signature")
    private String signature;

    /**
     * If the package lookup or the digest fails, the exception is only printed, and every field
     * not yet assigned stays null.
     */
    public AppInfo(Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            packageName = packageInfo.packageName;
            packageVersion = packageInfo.versionName;
            packageVersionCode = Integer.toString(packageInfo.versionCode);
            // When there are several signatures, each pass overwrites the field, so the last
            // signature wins. A 20-byte SHA-1 digest becomes 28 Base64 characters, and
            // Base64.DEFAULT adds a trailing line break.
            for (Signature signature: packageInfo.signatures) {
                final MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                this.signature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d(AppInfo.class.getName(), "signature : " + this.signature);
            }
        } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
