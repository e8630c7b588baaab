/*
 * Empty marker interface with no members.
 */
package misc;

public interface MiscMarker {
}
