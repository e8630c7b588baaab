/*
 * Member-less marker type implemented by UpdateEmail and VerifyAccount.
 */
package app.updateemail.coordinator;

public interface AccountAction {
}
