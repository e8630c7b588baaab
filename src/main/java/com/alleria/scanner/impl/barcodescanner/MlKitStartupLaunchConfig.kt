/*
 * At startup, calls a method on a shared object with the given context while holding a lock on one
 * of its fields, so concurrent callers run it one at a time.
 */
package com.alleria.scanner.impl.barcodescanner

import android.content.Context
import com.alleria.startup.api.StartupLaunchConfig
import entrypoints.EntryPoint

internal class MlKitStartupLaunchConfig : StartupLaunchConfig<EntryPoint>() {
    override fun configure(context: Context, entryPoint: EntryPoint) {
        synchronized(lk.f_2.b) {
            lk.f_2.d(context, Eh.i_2.a)
        }
    }
}
