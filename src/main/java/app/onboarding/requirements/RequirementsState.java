/*
 * Empty interface with no members and no supertypes.
 */
package app.onboarding.requirements;

public interface RequirementsState {
}
