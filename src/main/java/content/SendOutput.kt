package content

/**
 * Wraps a ContentAction so the screen can forward it as its output.
 */
data class SendOutput(val output: ContentAction) : ContentEvent
