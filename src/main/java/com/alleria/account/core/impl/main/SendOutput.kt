package com.alleria.account.core.impl.main

/**
 * Carries an AccountMainOutput from the main screen's view model to the screen, which sends it on.
 */
internal data class SendOutput(val output: AccountMainOutput) : AccountCoordinatorEffect
