/*
 * Empty interface that declares no methods, so implementers take on no obligations.
 */
package app.ui.events;

public interface InstantTransferUpsellModel {
}
