/*
 * Action carrying the entered last four SSN digits for submission.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

internal data class HandleContinueClick(val ssnLastFour: String) : SsnEntryAction
