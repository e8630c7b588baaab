// Stand-in for the SEON SDK's device-data holder (R8 name V_2; SEON is not served by the registry).
package io.seon.androidsdk.service

import android.content.Context

/** Keeps the application context the fingerprint is read from. */
class V_2(context: Context) {
    @JvmField
    val context: Context? = context.applicationContext ?: context
}
