/*
 * Final class that declares no fields, methods or constructors.
 */
package app.ui.events;

public final class InstantTransferUpsellHelper {
}
