// Stand-in for io.seon.androidsdk.exception.SessionIsMissingException (SEON SDK, not served by the registry).
package io.seon.androidsdk.exception

/** Thrown by a session start when no session id was given. */
class SessionIsMissingException : SeonException("no session id was given")
