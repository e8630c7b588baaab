/*
 * Declares an empty marker interface with no members.
 */
package addresssearch;

public interface AddressMarker {}
