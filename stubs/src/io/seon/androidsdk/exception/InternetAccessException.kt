// Stand-in for io.seon.androidsdk.exception.InternetAccessException (SEON SDK, not served by the registry).
package io.seon.androidsdk.exception

/** Thrown by a session start when the INTERNET permission is not granted. */
class InternetAccessException : SeonException("the INTERNET permission is not granted")
