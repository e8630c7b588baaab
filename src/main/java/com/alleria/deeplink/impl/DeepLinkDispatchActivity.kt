package com.alleria.deeplink.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.auth.TermsCheckManager
import app.coordinator2.CoordinatorInjector
import app.deeplink5.DeepLinkLaunchLambda
import app.deeplink5.DeepLinkProcessor
import app.home.startup.DeferredValueProvider
import app.statements.ui.CameraItemsPanel
import app.ui.image.CreationExtrasHelper
import app.ui5.ViewModelFactoryProvider
import P1.G_2
import em.b_2
import concurrency.CoroutineLauncher
import navigation.NavigationArgs
import javax.inject.Inject
import launcher.LauncherDispatcher

internal class DeepLinkDispatchActivity : FragmentActivity(), b_2<Any> {
    @Volatile
    private var componentManager: cm.b_2? = null

    private val lock = Any()

    private var extrasHolder: CreationExtrasHelper? = null

    @Inject
    lateinit var viewModelFactory: DeepLinkProcessor.Factory

    @Inject
    lateinit var dispatcher: LauncherDispatcher

    private val resultLauncher: NavigationArgs<*>

    @Inject
    lateinit var handleUnacceptedTerms: TermsCheckManager

    private var handled = false

    init {
        // Registered in init so injection runs before onCreate reads the injected fields.
        this.addOnContextAvailableListener(CoordinatorInjector(this, 27))
        // Activity result launchers must be registered before the activity is started, hence in
        // init.
        resultLauncher =
            this.registerForActivityResult(c0_2(4), G_2(this, 26))
    }

    /**
     * Double-checked locking; the field is volatile so a second thread sees the fully built
     * manager once the first assignment completes.
     */
    private fun getComponentManager(): cm.b_2 {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = cm.b_2(this)
                }
            }
        }

        return this.componentManager!!
    }

    /**
     * Calls super.onCreate itself, so onCreate must route through here and never call
     * super.onCreate again.
     */
    fun initialize(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = this.getApplication()
        if (applicationContext is b_2<*>) {
            val extrasHelper = getComponentManager().b()
            this.extrasHolder = extrasHelper
            // Extras are attached only when the helper asks, and are cleared in onDestroy so the
            // helper does not keep this activity's extras.
            if (extrasHelper.needsExtras()) {
                extrasHelper.creationExtras = this.getDefaultViewModelCreationExtras()
            }
        }
    }

    override fun generatedComponent(): Any {
        return this.getComponentManager().generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        return ViewModelFactoryProvider.createFactory(this, defaultFactory)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        this.initialize(savedInstanceState)
        // The lazy value is handed to the launched coroutine unevaluated, so it is computed only
        // if that code reads it.
        val isNewUserLazy = CameraItemsPanel.unsafeLazy(DeferredValueProvider(this, 8))
        val data = intent.data

        // When the terms dialog is already shown the link is dropped and the activity closes
        // without dispatching.
        if (handleUnacceptedTerms.termsDialogShown) {
            finish()
        } else {
            CoroutineLauncher.launch(
                lifecycleScope,
                null,
                DeepLinkLaunchLambda(this, data, isNewUserLazy, null),
                3
            )
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        val extrasHolder = this.extrasHolder
        if (extrasHolder != null) {
            // Drops the stored extras so the helper does not hold them past this activity's
            // lifetime.
            extrasHolder.creationExtras = null
        }
    }

    companion object {
        const val defaultFlag: Int = 0
    }
}
