/*
 * Empty interface, so implementing it requires no methods at all.
 */
package app.directdeposit.share;

public interface ComposeMarker {}
