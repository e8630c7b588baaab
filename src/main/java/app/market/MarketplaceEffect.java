/*
 * Adds no members to ParcelableEvent; it only narrows that type.
 */
package app.market;

import app.dialog.state.ParcelableEvent;

public interface MarketplaceEffect extends ParcelableEvent {
}
