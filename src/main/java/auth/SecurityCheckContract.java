/*
 * Empty interface that only extends ResultCallback, adding no members.
 */
package auth;

import app.auth4.ResultCallback;

public interface SecurityCheckContract extends ResultCallback {
}
