/*
 * Keeps the Mixpanel people property "Android - Large Wallet Widget Active" in step with the
 * widget. onEnabled sets it true and onDisabled sets it false, each after the base handling has
 * run. onReceive injects the Mixpanel client before delegating, so the lateinit field is set
 * before any callback reached from there reads it.
 */
package com.alleria.widgets.impl

import com.mixpanel.android.mpmetrics.MixpanelAPI
import android.content.Context
import android.content.Intent
import app.di.WalletWidgetComponent
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import javax.inject.Inject
import widgets.WalletWidgetProvider

class LargeWalletWidgetProvider : WalletWidgetProvider() {
    @Inject
    lateinit var mixpanelApi: MixpanelAPI

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        mixpanelApi.people.set("Android - Large Wallet Widget Active", false)
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        mixpanelApi.people.set("Android - Large Wallet Widget Active", true)
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        inject(context)
        super.onReceive(context, intent)
    }

    @Volatile
    var injected = false
    val injectLock = Any()

    override fun inject(context: Context) {
        if (!injected) {
            synchronized(injectLock) {
                // The second check under the lock stops two threads that both passed the volatile
                // check from injecting twice. Once the flag is set, later calls skip the lock
                // entirely.
                if (!injected) {
                    (BroadcastReceiverComponentManager.generatedComponent(context) as WalletWidgetComponent).injectLargeWalletWidgetProvider(this)
                    injected = true
                }
            }
        }
    }
}
