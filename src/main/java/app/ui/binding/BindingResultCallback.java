/*
 * Marker interface that narrows ResultCallback for binding results, adding no methods.
 */
package app.ui.binding;

import app.auth4.ResultCallback;

public interface BindingResultCallback extends ResultCallback {
}
