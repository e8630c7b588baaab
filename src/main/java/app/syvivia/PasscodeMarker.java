/*
 * Empty marker interface with no members or supertypes.
 */
package app.syvivia;

public interface PasscodeMarker {
}
