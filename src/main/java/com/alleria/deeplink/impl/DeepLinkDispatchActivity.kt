/*
 * Receives a link URI from its launching Intent and hands it to a coroutine that dispatches it,
 * unless a terms flag says to close at once. The activity builds its dependency component lazily,
 * and registers a CoordinatorInjector to run once a context is available. It also points view
 * model creation extras at that component. onCreate runs initialize first, which performs the
 * framework onCreate, and only then reads the intent. onDestroy clears the stored extras.
 */
package com.alleria.deeplink.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import android.net.Uri
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.TermsCheckManager
import app.coordinator2.CoordinatorInjector
import app.deeplink5.DeepLinkLaunchLambda
import app.deeplink5.DeepLinkProcessor
import app.home.startup.DeferredValueProvider
import app.ui.image.CreationExtrasHelper
import app.di2.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import javax.inject.Inject
import launcher.LaunchDispatcherPlaceholder

internal class DeepLinkDispatchActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile together with the lock below lets getComponentManager create at most one
     * ActivityComponentManager even when two threads race.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val lock = Any()

    private var extrasHolder: CreationExtrasHelper? = null

    @Inject
    lateinit var viewModelFactory: DeepLinkProcessor

    @Inject
    lateinit var dispatcher: LaunchDispatcherPlaceholder

    internal val resultLauncher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var termsState: TermsCheckManager

    @JvmField
    var handled = false

    init {
        this.addOnContextAvailableListener(CoordinatorInjector(this, 27))
        // Registered during construction because result launchers must exist before the activity
        // starts; whatever the launched activity returns, this one finishes.
        resultLauncher =
            this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { finish() }
    }

    private fun getComponentManager(): ActivityComponentManager {
        // The outer null check skips locking once the manager exists; the inner check stops a
        // second thread that waited on the lock from replacing it.
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }

        return this.componentManager!!
    }

    fun initialize(savedInstanceState: Bundle?) {
        // The framework onCreate runs here, so onCreate must call initialize exactly once and must
        // not also call super.onCreate.
        super.onCreate(savedInstanceState)
        val applicationContext = this.getApplication()
        // The extras helper is wired only when the application is itself a component manager.
        if (applicationContext is GeneratedComponentManager<*>) {
            val extrasHelper = getComponentManager().getExtrasHelper()
            this.extrasHolder = extrasHelper
            // Creation extras are copied in only when the helper reports it has none valid, so an
            // existing value is kept.
            if (extrasHelper.isInvalid()) {
                extrasHelper.extras = this.defaultViewModelCreationExtras
            }
        }
    }

    override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            return app.di.ViewModelFactory.of(this, defaultFactory)
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.initialize(savedInstanceState)
        // The value is computed on the first read only and without locking, so the provider runs
        // only if the launch code asks for it.
        val isNewUserLazy = lazy(LazyThreadSafetyMode.NONE, DeferredValueProvider(this, 8) as () -> String?)
        val data = intent.data

        // If the terms dialog has already been shown, the activity closes without dispatching the
        // link.
        if (termsState.termsDialogShown) {
            finish()
        } else {
            lifecycleScope.launch {
                // A launch without a URI is passed Uri.EMPTY, so the lambda always receives a
                // non-null Uri.
                DeepLinkLaunchLambda(this@DeepLinkDispatchActivity, data ?: Uri.EMPTY, isNewUserLazy)(this)
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        val extrasHolder = this.extrasHolder
        if (extrasHolder != null) {
            // Drops the extras reference so the helper no longer points at data from this
            // destroyed activity.
            extrasHolder.extras = null
        }
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
