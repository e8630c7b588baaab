/*
 * Sets up dependency injection for the wallet coordinator fragment when it attaches. Each onAttach
 * overload calls super first, wraps the host context once in a FragmentContextWrapper, then
 * injects through the generated WalletCoordinatorComponent. The component manager is built lazily
 * and shared by generatedComponent and inject. getContext and onGetLayoutInflater return the
 * wrapped context, so inflated views and lookups go through the fragment's component.
 */
package com.alleria.wallet.core.impl.coordinator

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.Preconditions
import com.alleria.navigation.api.base.CoordinatorFragment
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.FragmentComponentManager
import app.di2.FragmentContextWrapper
import app.mvi.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix as ContextFixUtils
import app.dialog.state.DialogType
import app.dialog.state.ParcelableEvent
import app.dialog.state.ParcelableState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

abstract class Hilt_WalletCoordinatorFragment<I : ParcelableState, O : ParcelableEvent, SH : DialogType, VS : ViewState, A, E : ViewStateMarker, VM : BaseViewModel<SH, VS>>(
    s: String
) : CoordinatorFragment<I, O, SH, VS, A, E, VM>(s), GeneratedComponentManager<Any?> {
    /**
     * Created once on first attach and reused, so repeated attaches to the same activity keep one
     * wrapper.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Volatile so the unlocked first check in getFragmentComponentManager sees a manager published
     * by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Read once from the host context; when true, getContext still returns the wrapper after the
     * fragment loses its context.
     */
    private var disableGetContextFix: Boolean = false

    private val componentManagerLock = Any()

    /**
     * Set before injecting, so a second onAttach call, such as the Activity overload, does not
     * inject again.
     */
    private var injected = false

    open fun componentManager(): GeneratedComponentManager<Any?> {
        return getFragmentComponentManager()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    fun getFragmentComponentManager(): FragmentComponentManager {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Rejects a second attach to a different activity; the first attach, or one to the same
        // activity, passes.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        // super.onAttach must have run first so super.getContext() holds the host context being
        // wrapped.
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextFixUtils.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    final override fun generatedComponent(): Any? {
        return getFragmentComponentManager().generatedComponent()
    }

    override fun getContext(): Context? {
        // With no host context and the fix enabled this returns null, as a detached fragment
        // would.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = super.defaultViewModelProviderFactory

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as WalletCoordinatorComponent).injectWalletCoordinatorFragment(
                this as WalletCoordinatorFragment
            )
        }
    }

    /**
     * Clones the inflater into a FragmentContextWrapper around the original, so inflated views see
     * the fragment's injection context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val original = super.onGetLayoutInflater(savedInstanceState)
        val cloned = original.cloneInContext(
            FragmentContextWrapper(
                original,
                this
            )
        )
        return cloned
    }
}
