// Stand-in for the SEON SDK's session manager (R8 name X_2; SEON is not served by the registry).
package io.seon.androidsdk.service

import session.SessionLifecycleClient

/** The manager of one SEON client: a is its device-data holder, b.h its settings. */
class X_2(client: SessionLifecycleClient) {
    @JvmField
    val a: V_2 = client.primary as V_2

    @JvmField
    val b: Services = Services()

    /** The SDK's services; h holds the settings the client was configured with. */
    class Services {
        @JvmField
        val h: Any = n_2()
    }
}
