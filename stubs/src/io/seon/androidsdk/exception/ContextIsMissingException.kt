// Stand-in for io.seon.androidsdk.exception.ContextIsMissingException (SEON SDK, not served by the registry).
package io.seon.androidsdk.exception

/** Thrown by a session start when no context was given. */
class ContextIsMissingException : SeonException("no context was given")
