package app.elbebex.ui

/**
 * Carries a result that is handed back out of the bank connections screen.
 */
data class SendOutput(val output: ElbeBexOutput) : ProviderSpec
