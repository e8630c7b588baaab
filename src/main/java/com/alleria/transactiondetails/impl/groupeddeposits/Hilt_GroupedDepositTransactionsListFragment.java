/*
 * Prepares GroupedDepositTransactionsListFragment for use by injecting its fields at attach time.
 * Attaching wraps the host context once in a FragmentContextWrapper, then reads a FeatureComponent
 * from a lazily built FragmentComponentManager. From that component it sets appConfiguration and
 * eventTracker. getContext exposes the stored wrapper, and onGetLayoutInflater clones each
 * inflater into a new wrapper. The wrapper, the getContext flag and the injected flag survive
 * detach.
 */
package com.alleria.transactiondetails.impl.groupeddeposits;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;


import ui.Preconditions;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GroupedDepositTransactionsListFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Stays null until fragmentComponentManager first runs. After that it is read without locking,
     * which volatile makes safe.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper, so its base is the context seen at that
            // moment.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs after super.onAttach and initializeComponentContext, so the host context is set
        // before the component is looked up.
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // First check without the lock for speed. The second check under the lock ensures
        // createComponentManager runs once even with racing callers.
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
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach there is no context to wrap, unless the fix is turned off
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // If the fragment was detached and the fix is disabled, this returns the wrapper kept from
        // the earlier attach rather than null.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        // Because the flag flips before the work, a second onAttach, from either overload, does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            // Assumes the concrete type is GroupedDepositTransactionsListFragment. Another
            // subclass would fail with ClassCastException.
            GroupedDepositTransactionsListFragment groupedDepositTransactionsListFragment = (GroupedDepositTransactionsListFragment) this;
            // The value from widgetPreferences.get() must be a ThemeMarker, or this cast fails.
            groupedDepositTransactionsListFragment.appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            groupedDepositTransactionsListFragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // z starts true and turns false only when an existing wrapper belongs to an activity other
        // than the argument. A first attach, with no wrapper, always passes.
        boolean z = true;
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            z = false;
        }
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", (Object[]) new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Builds a new FragmentContextWrapper per call, so inflated views resolve their context
        // through this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_GroupedDepositTransactionsListFragment(String str) {
        super(str);
    }
}
