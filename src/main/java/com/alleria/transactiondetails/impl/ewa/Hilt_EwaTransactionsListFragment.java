/*
 * Gives a fragment base its dependency injection. On attach it builds a FragmentContextWrapper
 * once, then fills two fields of EwaTransactionsListFragment from a FeatureComponent reached
 * through a lazily created FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * wrappers tied to this fragment instead of the raw host context. The wrapper and both flags are
 * set once and never reset, so a later attach reuses them.
 */
package com.alleria.transactiondetails.impl.ewa;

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

public abstract class Hilt_EwaTransactionsListFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Built on first use by fragmentComponentManager. Being volatile, a thread that reads it as
     * non-null also sees the finished manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // The flag is only read here, so before the first attach it stays false and getContext
            // returns null.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read under the lock stops two threads from each creating one.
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
        // Reached when attached, or when detached with the fix disabled; then the wrapper from the
        // earlier attach is returned.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        // The flag is set before any cast, so calls from both onAttach overloads or from a later
        // attach do nothing and the fields keep their first values.
        if (!this.injected) {
            this.injected = true;
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            // Only an EwaTransactionsListFragment may extend this class; any other subclass fails
            // this cast.
            EwaTransactionsListFragment ewaTransactionsListFragment = (EwaTransactionsListFragment) this;
            ewaTransactionsListFragment.appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            ewaTransactionsListFragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // z stays true on a first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one now attaching. Only a reattach to a different activity fails the
        // check below.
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
        // Each call wraps the inflater in a new FragmentContextWrapper, so inflated views get a
        // context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_EwaTransactionsListFragment(String str) {
        super(str);
    }
}
