/*
 * Launch activity that lazily creates one ActivityComponentManager per instance and serves
 * generatedComponent from it. The listener added in init runs once a context is available, before
 * onCreate. onCreate caches the manager's extras helper and fills it with the default view-model
 * creation extras when the helper reports isInvalid, and onDestroy sets those extras back to null
 * so the helper stops holding them after the activity is gone.
 */
package com.alleria.branch

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.image.CreationExtrasHelper
import app.coordinator2.CoordinatorInjector
import app.compose.internal.StartupActivity as BaseLaunchActivity
import app.di2.ActivityComponentManager

/**
 * Suppresses the lint check that flags activities acting as custom splash screens.
 */
@SuppressLint("CustomSplashScreen")
class AlleRiaLaunchActivity : BaseLaunchActivity(), GeneratedComponentManager<Any> {
    var extrasHolder: CreationExtrasHelper? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    val componentLock = Any()

    @JvmField
    var injected = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * The inherited factory is passed to app.di.ViewModelFactory.of, and the factory that call
     * returns is the one used for this activity's view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.di.ViewModelFactory.of(this, super.defaultViewModelProviderFactory)

    init {
        addOnContextAvailableListener(CoordinatorInjector(this, 13))
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this as Activity)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The helper is stored in extrasHolder whenever the application check passes, even if
        // isInvalid returns false, so onDestroy can still clear it.
        if (application is GeneratedComponentManager<*> &&
            getComponentManager().getExtrasHelper().also { extrasHolder = it }.isInvalid()
        ) {
            extrasHolder?.extras = defaultViewModelCreationExtras
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = extrasHolder
        if (holder != null) {
            holder.extras = null
        }
    }
}
