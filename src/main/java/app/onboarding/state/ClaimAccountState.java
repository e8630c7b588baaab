/*
 * Interface with no members, used only as a type.
 */
package app.onboarding.state;

public interface ClaimAccountState {


}
