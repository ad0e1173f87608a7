/*
 * Contract for asynchronous sign-in in which no method returns a value: each reports through a
 * ResultCallback and takes a request tag that groups the requests it issues. login and qrLogin
 * yield a SessionTicket, authenticate turns a ticket into a completed one, and getUserDetail
 * fetches a LoginUser.
 */
package app.session.auth;

import app.cache.session.SessionTicket;
import app.cache.model.LoginUser;
import app.session.result.ResultCallback;

public interface AuthService {
    void login(LoginCredentials credentials, ResultCallback<SessionTicket> callback, Object requestTag);
    void authenticate(SessionTicket sessionTicket, ResultCallback<SessionTicket> callback, Object requestTag);
    void qrLogin(AccessToken accessToken, ResultCallback<SessionTicket> callback, Object requestTag);
    void getUserDetail(SessionTicket sessionTicket, String identifier, ResultCallback<LoginUser> callback, Object requestTag);
}
