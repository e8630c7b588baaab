/*
 * Wraps an AccountTypeSelectionOutput as a screen effect.
 */
package app.onboarding.accounttype

import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput

internal data class SendOutput(val output: AccountTypeSelectionOutput) : AccountTypeSelectionEffect
