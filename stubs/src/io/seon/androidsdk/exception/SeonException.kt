// Stand-in for io.seon.androidsdk.exception.SeonException (SEON SDK, not served by the registry).
package io.seon.androidsdk.exception

/** Base of the errors a SEON session start reports. */
open class SeonException(message: String?) : Exception(message)
