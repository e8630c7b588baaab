/*
 * Empty marker interface that makes its implementers ViewStateMarker types.
 */
package app.dispatch9;

import app.dialog.state.ViewStateMarker;

public interface PhoneCodeView extends ViewStateMarker {
}
