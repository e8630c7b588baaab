// Stand-in for the SEON SDK's shared state (R8 name Z_2; SEON is not served by the registry).
package io.seon.androidsdk.service

/** SDK-wide state; reading a loads it. */
object Z_2 {
    @JvmField
    val a: Any = Any()
}
