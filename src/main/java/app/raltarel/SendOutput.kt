package app.raltarel

/**
 * Wraps the output sent back to the caller.
 */
data class SendOutput(val output: ProfileCallback) : ProfileListener
