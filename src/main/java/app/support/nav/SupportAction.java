/*
 * Groups support flow actions such as LaunchChatAndFinish under ViewStateMarker.
 */
package app.support.nav;

import app.dialog.state.ViewStateMarker;

public interface SupportAction extends ViewStateMarker {
}
