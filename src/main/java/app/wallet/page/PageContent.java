/*
 * Declares PageContent, a marker type that adds no members to ParcelableEvent.
 */
package app.wallet.page;

import app.dialog.state.ParcelableEvent;

public interface PageContent extends ParcelableEvent {
}
