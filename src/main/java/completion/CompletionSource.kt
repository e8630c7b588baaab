package completion

/** The pending result a remote call completes. */
class CompletionSource
