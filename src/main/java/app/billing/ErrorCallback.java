/*
 * Single-method callback that receives an Exception through onError.
 */
package app.billing;

public interface ErrorCallback {
    void onError(Exception exc);
}
