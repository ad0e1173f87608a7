/*
 * Implements sign-in against a remote JSON API by building GsonRequest objects and adding them to
 * the ApiRequestQueue taken from the Session context. login and qrLogin first exchange credentials
 * or a scanned code for a token, then hand that token to authenticate, which returns the final
 * SessionTicket with expiry, company number and identifier. getUserDetail uses an existing
 * ticket's token to fetch a LoginUser. Every call builds its URL from a base URI held in a static
 * field shared by all instances, and reads the app ID and context from Session, so Session.init
 * must have run before any request is built.
 */
package app.session.auth.remote;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import app.util.DateUtils;
import net.rentarex.ApiRequestQueue;
import net.rentarex.ContractException;
import net.rentarex.GsonRequest;
import net.rentarex.WbResponse;
import app.session.Session;
import app.session.auth.AccessToken;
import app.session.auth.AuthService;
import app.session.auth.LoginCredentials;
import app.cache.session.SessionTicket;
import app.cache.model.LoginUser;
import app.session.result.ResultCallback;
import app.session.result.SdkException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;

/**
 * Provides authentication services using remote web apis
 */
public class RemoteAuthService implements AuthService {
    /**
     * Used whenever no override is set; every endpoint appends its own path segments after the v5
     * segment.
     */
    final static private Uri defaultBaseUri = new Uri.Builder()
            .scheme("https")
            .authority("sdk-login.example")
            .encodedPath("v5")
            .build();

    /**
     * Replaces the default base URI when set
     */
    static volatile private Uri overrideBaseUri;

    /**
     * Points the sign-in calls at another base URI (with its path, e.g. .../v5); null restores the
     * default.
     */
    public static void setOverrideBaseUri(Uri uri) {
        // The field is volatile, so a write from one thread is seen by the next newBaseUriBuilder
        // call on any thread; requests already queued keep their old URL.
        overrideBaseUri = uri;
    }

    /**
     * Posts the credentials and, on a token, chains into authenticate, so the caller's callback
     * receives the authenticated ticket and never the raw token.
     */
    @Override
    public void login(final LoginCredentials credentials, final ResultCallback<SessionTicket> callback, final Object requestTag) {
        // Only the username is checked, so an empty password is still sent; on rejection the
        // callback fires synchronously on the calling thread, and with a null callback the call
        // just returns.
        if (credentials == null || TextUtils.isEmpty(credentials.getUsername())) {
            if (callback != null)
                callback.onError(new SdkException("Invalid username or password"));
            return;
        }

        final String uri = newBaseUriBuilder()
                .appendPath("auth")
                .appendPath("login")
                .toString();

        // The login type is always 1 and the device info is an empty string; gcmRegId is never
        // assigned here, so it stays null.
        final LoginRequest loginRequest = new LoginRequest();
        loginRequest.loginType = 1;
        loginRequest.identifier = credentials.getUsername();
        loginRequest.password = credentials.getPassword();
        loginRequest.deviceInfo = "";

        // No token exists yet, so the token header is null; this call throws SdkException through
        // Session.getAppId if Session has not been initialized.
        HashMap<String, String> headers = buildHeaders(null);
        // The anonymous TypeToken subclass keeps the full generic type WbResponse<TokenResponse>,
        // which erasure would otherwise lose, so Gson can map the nested data object.
        Type type = new TypeToken<WbResponse<TokenResponse>>(){}.getType();
        // Method 1 is Volley's POST; the loginRequest object is passed as the request body.
        GsonRequest<WbResponse<TokenResponse>> loginTokenRequest =
                new GsonRequest<WbResponse<TokenResponse>>(
                        1,
                        uri,
                        type,
                        loginRequest,
                        new Response.Listener<WbResponse<TokenResponse>>() {
                            @Override
                            public void onResponse(WbResponse<TokenResponse> response) {
                                // With no callback the response is dropped and the follow-up
                                // authenticate request is never sent.
                                if(callback == null) return;
                                if(response != null && response.getData() != null){
                                    // Builds a provisional ticket from the token alone (no expiry,
                                    // company -2, no identifier); authenticate reads only its
                                    // token, and a null or empty token there yields "Invalid
                                    // access_token".
                                    SessionTicket sessionTicket = new SessionTicket(
                                            response.getData().token,
                                            null,
                                            -2,
                                            null);
                                    // Passing the same callback and tag means the caller hears
                                    // back once, from authenticate, and a cancel by that tag also
                                    // reaches the follow-up request.
                                    authenticate(sessionTicket, callback, requestTag);
                                } else {
                                    // A missing body or missing data object is reported as a
                                    // ContractException.
                                    callback.onError(new ContractException());
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError requestError) {
                                if (callback == null) return;
                                // Volley errors reach the caller unchanged.
                                callback.onError(requestError);
                            }
                        },
                        headers);

        // Volley caches responses only in test mode; otherwise each call goes to the network.
        loginTokenRequest.setShouldCache(Session.isTestMode());
        loginTokenRequest.setTag(requestTag);

        // The queue is looked up on every call from the application context stored by
        // Session.init.
        final ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        queue.asSelf();
        queue.add(loginTokenRequest);
    }

    /**
     * Sends the ticket's token and turns the response into a ticket with expiry, company number
     * and identifier.
     */
    @Override
    public void authenticate(final SessionTicket sessionTicket, final ResultCallback<SessionTicket> callback, final Object requestTag) {
        // Only the token is checked; a provisional ticket with null expiry and company -2 is
        // accepted.
        if (sessionTicket == null || TextUtils.isEmpty(sessionTicket.getToken())) {
            if (callback != null)
                callback.onError(new SdkException("Invalid access_token"));
            return;
        }

        final String uri = newBaseUriBuilder()
                .appendPath("auth")
                .appendPath("authenticate")
                .toString();

        // The token travels only in the token header.
        HashMap<String, String> headers = buildHeaders(sessionTicket.getToken());
        Type type = new TypeToken<WbResponse<AuthenticateResponse>>(){}.getType();

        // POST with a null body object.
        GsonRequest<WbResponse<AuthenticateResponse>> loginAuthenticate =
                new GsonRequest<WbResponse<AuthenticateResponse>>(
                        1,
                        uri,
                        type,
                        null,
                        new Response.Listener<WbResponse<AuthenticateResponse>>() {
                            @Override
                            public void onResponse(WbResponse<AuthenticateResponse> response) {
                                if(callback == null) return;
                                if(response != null && response.getData() != null){
                                    Date expiredOn = null;
                                    // A parse failure reports an error and returns, as does a
                                    // missing expiry date.
                                    try {
                                        expiredOn = DateUtils.parseDate(response.getData().expiredOn);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        callback.onError(e);
                                        return;
                                    }

                                    if(expiredOn == null){
                                        callback.onError(new ContractException());
                                        return;
                                    }

                                    // Only a positive company number succeeds: comid "x_7" gives 7
                                    // and a ticket, while "x_0", "x_-3" or a missing comid give 0,
                                    // -3 or -1 and the ERR_INVALID_COM error.
                                    if(response.getData().getCompanyNumber() > 0){
                                        // The new ticket keeps the caller's token and replaces the
                                        // provisional expiry, company and identifier.
                                        callback.onSuccess(new SessionTicket(
                                                sessionTicket.getToken(),
                                                expiredOn,
                                                response.getData().getCompanyNumber(),
                                                response.getData().getIdentifier()));
                                    } else {
                                        callback.onError(new SdkException("An error occurred, please try to login again. (ERR_INVALID_COM)"));
                                    }
                                } else {
                                    callback.onError(new ContractException());
                                }
                            }

                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError requestError) {
                                if (callback == null) return;
                                callback.onError(requestError);
                            }
                        },
                        headers);

        // As in login, caching is on only in test mode.
        loginAuthenticate.setShouldCache(Session.isTestMode());
        loginAuthenticate.setTag(requestTag);

        final ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        queue.asSelf();
        queue.add(loginAuthenticate);
    }

    /**
     * Same flow as login, except that the body carries the scanned code under the key xlqr.
     */
    @Override
    public void qrLogin(final AccessToken qrToken, final ResultCallback<SessionTicket> callback, final Object requestTag) {
        // The code comes from the AccessToken's token; null or empty fails synchronously before
        // any request.
        if (qrToken == null || TextUtils.isEmpty(qrToken.getToken())) {
            if (callback != null)
                callback.onError(new SdkException("Invalid qr code"));
            return;
        }

        final String uri = newBaseUriBuilder()
                .appendPath("auth")
                .appendPath("qrlogin")
                .toString();

        final QrLoginRequest qrLoginRequest = new QrLoginRequest();
        qrLoginRequest.qrCode = qrToken.getToken();

        // No token header is sent for this first step.
        HashMap<String, String> headers = buildHeaders(null);
        Type type = new TypeToken<WbResponse<TokenResponse>>(){}.getType();
        GsonRequest<WbResponse<TokenResponse>> qrLoginRequestToken =
                new GsonRequest<WbResponse<TokenResponse>>(
                        1,
                        uri,
                        type,
                        qrLoginRequest,
                        new Response.Listener<WbResponse<TokenResponse>>() {
                            @Override
                            public void onResponse(WbResponse<TokenResponse> response) {
                                if(callback == null) return;
                                if(response != null && response.getData() != null){
                                    // Same provisional ticket as in login; authenticate completes
                                    // it.
                                    SessionTicket sessionTicket = new SessionTicket(
                                            response.getData().token,
                                            null,
                                            -2,
                                            null);
                                    // Same callback and tag, so the caller gets one result from
                                    // authenticate.
                                    authenticate(sessionTicket, callback, requestTag);
                                } else {
                                    callback.onError(new ContractException());
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError requestError) {
                                if (callback == null) return;
                                callback.onError(requestError);
                            }
                        },
                        headers);

        qrLoginRequestToken.setShouldCache(Session.isTestMode());
        qrLoginRequestToken.setTag(requestTag);

        final ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        queue.asSelf();
        queue.add(qrLoginRequestToken);
    }

    /**
     * Fetches one user's details with a GET and reports a LoginUser, or null when the server
     * returns no data.
     */
    @Override
    public void getUserDetail(final SessionTicket sessionTicket, String identifier, final ResultCallback<LoginUser> callback,final Object requestTag) {
        // Only the ticket's token is checked; identifier is used as given.
        if (sessionTicket == null || TextUtils.isEmpty(sessionTicket.getToken())) {
            if (callback != null)
                callback.onError(new SdkException("Invalid access_token"));
            return;
        }

        // appendPath encodes the identifier as a single segment, so "a/b" becomes "a%2Fb" instead
        // of two segments.
        final String uri = newBaseUriBuilder()
                .appendPath("comUsers")
                .appendPath("userDetail")
                .appendPath(identifier)
                .toString();

        HashMap<String, String> headers = buildHeaders(sessionTicket.getToken());
        Type type = new TypeToken<WbResponse<UserDetailResponse>>(){}.getType();

        // Method 0 is Volley's GET, and a trailing slash is added after the identifier, giving
        // .../comUsers/userDetail/<identifier>/.
        GsonRequest<WbResponse<UserDetailResponse>> getUserDetail =
                new GsonRequest<WbResponse<UserDetailResponse>>(
                        0,
                        uri + "/",
                        type,
                        null,
                        new Response.Listener<WbResponse<UserDetailResponse>>() {
                            @Override
                            public void onResponse(WbResponse<UserDetailResponse> response) {
                                if(callback == null) return;
                                // Here, unlike the sign-in calls, missing data counts as success:
                                // the callback gets null, and only a missing response is a
                                // ContractException.
                                if(response != null){
                                    if(response.getData() != null) {
                                        // The LoginUser arguments go in this order: sales person
                                        // name, first name, last name, email, phone.
                                        callback.onSuccess(new LoginUser(
                                                response.getData().salesPersonName,
                                                response.getData().firstName,
                                                response.getData().lastName,
                                                response.getData().email,
                                                response.getData().phone));
                                    } else {
                                        callback.onSuccess(null);
                                    }
                                } else {
                                    callback.onError(new ContractException());
                                }
                            }

                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError requestError) {
                                if (callback == null) return;
                                callback.onError(requestError);
                            }
                        },
                        headers);

        getUserDetail.setShouldCache(Session.isTestMode());
        getUserDetail.setTag(requestTag);

        final ApiRequestQueue queue = ApiRequestQueue.getInstanceFromContext(Session.getContext());
        queue.asSelf();
        queue.add(getUserDetail);
    }

    /**
     * buildUpon returns a fresh builder, so appending segments never changes the stored default or
     * override URI.
     */
    protected synchronized Uri.Builder newBaseUriBuilder() {
        return (overrideBaseUri != null) ? overrideBaseUri.buildUpon() : defaultBaseUri.buildUpon();
    }

    /**
     * Every request carries the appid header from Session; the token value is null for login and
     * qrLogin.
     */
    protected HashMap<String, String> buildHeaders(String token) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appid", Session.getAppId());
        headers.put("token", token);
        return headers;
    }

    /**
     * Request body for login; each SerializedName gives the JSON key Gson writes for that field.
     */
    private class LoginRequest {
        @SerializedName("LoginType")
        private int loginType;

        @SerializedName("Identifier")
        private String identifier;

        @SerializedName("Password")
        private String password;

        @SerializedName("GCMregid")
        private String gcmRegId;

        @SerializedName("DeviceInfo")
        private String deviceInfo;
    }

    /**
     * Response data for login and qrLogin; only the token key is read.
     */
    private class TokenResponse {
        @SerializedName("token")
        private String token;
    }

    /**
     * Response data for authenticate; expiredOn stays a string until authenticate parses it with
     * DateUtils.
     */
    private class AuthenticateResponse {
        @SerializedName("identifier")
        private String userIdentifier;

        @SerializedName("comid")
        private String companyId;

        @SerializedName("expiredon")
        private String expiredOn;

        @SerializedName("offSetMinutes")
        private int offsetMinutes;

        /**
         * Expects a comid of the form prefix_number, e.g. "c_42" gives 42. Missing or no
         * underscore gives -1; a non-numeric second part also gives -1.
         */
        public int getCompanyNumber(){
            if(TextUtils.isEmpty(companyId)) return -1;
            // Only the second part counts: "x_5_9" gives 5, and a leading underscore as in "_5"
            // gives an empty first part and then 5.
            String[] parts = companyId.split("_");
            // split drops trailing empty strings, so "x_" leaves one part and returns -1.
            if(parts.length < 2) return -1;
            try {
                return Integer.parseInt(parts[1]);
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        public String getIdentifier(){
            return userIdentifier;
        }
    }

    /**
     * Request body for qrLogin, holding only the scanned code.
     */
    private class QrLoginRequest {
        @SerializedName("xlqr")
        private String qrCode;
    }

    /**
     * Response data for getUserDetail; each field maps to the JSON key named in its annotation.
     */
    private class UserDetailResponse {
        @SerializedName("email")
        private String email;

        @SerializedName("firstName")
        private String firstName;

        @SerializedName("lastName")
        private String lastName;

        @SerializedName("phone")
        private String phone;

        @SerializedName("salesPersonName")
        private String salesPersonName;
    }
}
