/*
 * Supplies the dependencies of the rewards history fragment subclass. Attaching creates a
 * FragmentContextWrapper around the host context, and the first call to fragmentComponentManager
 * creates a FragmentComponentManager. inject then casts the component to FeatureComponent and
 * fills the subclass's app configuration and analytics tracker from its app module. getContext
 * returns that wrapper, and onGetLayoutInflater clones the inflater around a new wrapper, so views
 * and callers see a component-aware context. The per-instance wrapper, manager and injected flag
 * are each established at most once.
 */
package com.alleria.rewards.impl.history;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import rewards.history.RewardsHistoryComponent;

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

public abstract class Hilt_RewardsHistoryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_RewardsHistoryFragment(String str) {
        super(str);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call creates the wrapper; afterwards the fragment keeps the context it first
     * saw. The flag is captured once, from the same superclass context.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public Context getContext() {
        // Returns null while the superclass has no context, unless the captured flag disables that
        // rule. In that case the cached wrapper is handed back even while detached.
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

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The volatile read avoids locking once the manager exists. The re-check under the lock
        // stops two threads from each creating one, so createComponentManager runs once per
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Only a repeated attach is checked: with a wrapper already present, its activity must be
        // the one now passed. A fragment first attached to one activity and then to another fails
        // here.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps with a new FragmentContextWrapper, so inflation resolves through the
        // fragment while the cloned inflater keeps its configuration.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        // Setting the flag first makes repeat calls from the two onAttach overloads do nothing.
        if (!this.injected) {
            this.injected = true;
            RewardsHistoryComponent rewardsHistoryComponent = (RewardsHistoryComponent) generatedComponent();
            // Only RewardsHistoryFragment can pass this cast; another subclass would throw
            // ClassCastException.
            RewardsHistoryFragment rewardsHistoryFragment = (RewardsHistoryFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) rewardsHistoryComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            // The configuration comes from a provider and the tracker from a factory method, both
            // on the app module.
            rewardsHistoryFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            rewardsHistoryFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context setup precedes injection so the wrapper exists whichever overload runs first.
        initializeComponentContext();
        inject();
    }
}
