/*
 * Effect asking the fragment to emit a screen result.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

internal data class SendOutput(val output: SsnEntryOutput) : SsnEntryContract
