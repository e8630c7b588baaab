/*
 * Adds no members; it only gives ResultCallback a distinct type under this name.
 */
package app.parcel.api;

import app.auth4.ResultCallback;

public interface ParcelableStringProvider extends ResultCallback {
}
