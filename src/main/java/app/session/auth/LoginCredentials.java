/*
 * Holds a username and password set once in the constructor and read through getters; nothing is
 * validated here.
 */
package app.session.auth;

public class LoginCredentials {
    private String username;
    private String password;

    public LoginCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }
}
