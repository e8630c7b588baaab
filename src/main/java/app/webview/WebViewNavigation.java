/*
 * Extends ParcelableEvent and adds no members of its own.
 */
package app.webview;

import app.dialog.state.ParcelableEvent;

public interface WebViewNavigation extends ParcelableEvent {

}
