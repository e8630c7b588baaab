/*
 * Memberless marker interface with no supertypes, so it adds no behaviour.
 */
package app.onboarding.flow;

public interface PermissionMarker {
}
