/*
 * Empty final implementation of AuthMarker with no state or behavior.
 */
package app.auth3;

import app.auth.AuthMarker;

public final class AuthStub implements AuthMarker {}
