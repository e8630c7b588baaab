/*
 * Empty final class whose sole role is to be a ViewStateMarker.
 */
package app.addressentry;

public final class AddressPlaceholder implements app.dialog.state.ViewStateMarker {
}
