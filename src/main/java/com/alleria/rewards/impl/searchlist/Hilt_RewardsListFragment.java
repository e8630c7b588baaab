/*
 * Lazily builds a per-fragment dependency component and fills the fragment's fields from it as the
 * fragment attaches. Either onAttach overload wraps the host context in a FragmentContextWrapper
 * once and then injects. getContext and onGetLayoutInflater hand out that wrapper, so callers and
 * inflated views resolve against it. The component manager is built at most once under a lock, and
 * a flag that is never reset limits injection to once per instance. inject casts this to
 * RewardsListFragment, so the class works only as that subclass's base.
 */
package com.alleria.rewards.impl.searchlist;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.rewards.list.RewardsListComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import ui.Preconditions;

public abstract class Hilt_RewardsListFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Set once by initializeComponentContext and never cleared, so later attaches are checked
     * against the activity it resolves to.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Volatile so that the double-checked lock in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Becomes true on the first inject and stays true, so a second onAttach does not overwrite
     * fields that are already injected.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The unlocked null test skips the lock once the manager exists. The second test inside the
     * lock stops two threads that both saw null from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        boolean z;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // z holds when nothing is attached yet, or when the existing wrapper resolves to this same
        // activity. A different activity means this instance was kept across attaches, and
        // checkState then gets false with the message.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        } else {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_RewardsListFragment(String title) {
        super(title);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext() because this class's getContext calls back into this method
            // and returns the wrapper.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, and consulted later by getContext after the
            // fragment is detached.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null, and null is returned unless the fix is
        // disabled. When it is disabled, the retained wrapper is returned even though the fragment
        // is detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the concrete class is RewardsListFragment.
            RewardsListFragment rewardsListFragment = (RewardsListFragment) this;
            // generatedComponent builds the manager on its first call; the component must be a
            // RewardsListComponent and also a FeatureComponent.
            FeatureComponent featureComponent = (FeatureComponent) ((RewardsListComponent) generatedComponent());
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            rewardsListFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            rewardsListFragment.eventTracker = walletWidgetComponent.eventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a new wrapper so that views inflated by this fragment see the
        // fragment-aware context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
