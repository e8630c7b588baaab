/*
 * Interface that adds no members to ParcelableEvent, only a narrower type.
 */
package app.navigation.contract;

import app.dialog.state.ParcelableEvent;

public interface NavigationTarget extends ParcelableEvent {


}
