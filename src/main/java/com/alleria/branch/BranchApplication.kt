/*
 * Application that, on its first onCreate, takes the lifecycle tracker and initializer from the
 * generated WalletWidgetComponent and then runs startup. Startup calls the platform onCreate, runs
 * the initializer, wraps the default crash handler and registers the lifecycle callbacks. The
 * injected flag limits the component lookups to one pass.
 */
package com.alleria.branch

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager
import crash.DelegatingExceptionHandler
import app.di.WalletWidgetComponent
import app.feature.BrazeFeature
import app.di2.ApplicationComponentManager
import app.dispatch5.TaggedHolder
import app.theme.ThemeMarker
import app.home.startup.AppLifecycleCallbacks

class BranchApplication : Application(), GeneratedComponentManager<Any> {
    lateinit var appLifecycleTracker: AppLifecycleCallbacks
    lateinit var initializer: BrazeFeature

    var injected = false
    val componentManager = ApplicationComponentManager(TaggedHolder(this, 21))

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as WalletWidgetComponent
            appLifecycleTracker = component.appLifecycleTrackerProvider.get()
            initializer = component.initializerProvider.get()
            // Obtained from the component but not kept.
            component.widgetPreferences.get() as ThemeMarker
        }
        // Runs after the injection block, because initialize reads the lateinit fields, and
        // reading them unassigned would throw UninitializedPropertyAccessException.
        initialize()
    }

    fun initialize() {
        super.onCreate()
        initializer.initialize()
        // The handler is wrapped only when one is already set; if none is installed, the default
        // stays null.
        Thread.getDefaultUncaughtExceptionHandler()?.let {
            Thread.setDefaultUncaughtExceptionHandler(DelegatingExceptionHandler(it))
        }
        registerActivityLifecycleCallbacks(appLifecycleTracker)
    }
}
