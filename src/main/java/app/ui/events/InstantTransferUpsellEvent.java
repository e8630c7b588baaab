/*
 * Empty interface that declares no methods and extends no other interface.
 */
package app.ui.events;

public interface InstantTransferUpsellEvent {
}
