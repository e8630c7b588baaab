package app.ewa.flow

import com.alleria.ewa.onboarding.api.adddirectdeposit.EwaAddDirectDepositOutput

/**
 * A coordinator effect that forwards the output from the AddDirectDeposit feature.
 */
internal data class HandleAddDirectDepositOutput(
    val output: EwaAddDirectDepositOutput?
) : BlockerEffect
