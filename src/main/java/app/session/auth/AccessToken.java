/*
 * Wraps one token string; qrLogin sends its value as the scanned code.
 */
package app.session.auth;

public class AccessToken {
    private String token;

    public AccessToken(String token){
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
