/*
 * Empty marker extending ViewStateMarker, implemented by PopUpToPhoneEntry and
 * ShowResendTimeoutToast.
 */
package app.login.flow;

import app.dialog.state.ViewStateMarker;

public interface NavigationEvent extends ViewStateMarker {
}
