package com.alleria.account.core.impl.main

/**
 * Carries a finished AccountMainState out of the coordinator as an effect.
 */
internal data class SendOutput(val output: AccountMainState) : AccountCoordinatorEffect
