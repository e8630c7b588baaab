package com.alleria.widgets.impl

import analytics.MixpanelApi
import android.content.Context
import android.content.Intent
import app.di.WalletWidgetComponent
import app.statements.ui.ComponentLookup
import javax.inject.Inject
import widgets.WalletWidgetProvider

class LargeWalletWidgetProvider : WalletWidgetProvider() {
    @Inject
    lateinit var mixpanelApi: MixpanelApi

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // Sets a people property to false once the last large widget is removed.
        mixpanelApi.people.set(false, "Android - Large Wallet Widget Active")
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        mixpanelApi.people.set(true, "Android - Large Wallet Widget Active")
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // Injection must come before super.onReceive, since that dispatches to onEnabled and
        // onDisabled, which read mixpanelApi.
        inject(context)
        super.onReceive(context, intent)
    }

    @Volatile
    var injected = false
    val injectLock = Any()

    /**
     * Double-checked locking: the volatile flag skips the lock once done, and the inner check
     * stops a second injection.
     */
    override fun inject(context: Context) {
        if (!injected) {
            synchronized(injectLock) {
                if (!injected) {
                    (ComponentLookup.componentFor(context) as WalletWidgetComponent).injectLargeWalletWidgetProvider(this)
                    injected = true
                }
            }
        }
    }
}
