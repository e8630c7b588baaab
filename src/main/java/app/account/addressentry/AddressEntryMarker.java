/*
 * Empty interface declaring no members; implementing it only adds a type.
 */
package app.account.addressentry;

public interface AddressEntryMarker {}
