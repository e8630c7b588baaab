/*
 * Empty interface with no members, usable only as a type tag.
 */
package app.account.profile;

public interface AccountUiMarker {
}
