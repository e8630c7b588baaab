/*
 * Member-less extension of ViewStateMarker, implemented here by PopUpToPhoneEntry and
 * ShowResendTimeoutToast.
 */
package app.onboarding.state;

import app.dialog.state.ViewStateMarker;

public interface NavigationEvent extends ViewStateMarker {


}
