package app.auth4;

import launch.Response;

import coroutines.Continuation2;

/**
 * Login and register take a Continuation2, so callers resume through it rather than by a plain
 * return.
 */
public interface AuthRepository {
    Object login(String username, String password, Continuation2 continuation);
    Object register(String username, String password, Continuation2 continuation);
    Object logout(Response response);
}
