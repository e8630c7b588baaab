/*
 * Adds injection and context wrapping to the fragment base for the ATM limits screen. On attach it
 * wraps the host context once, then injects appConfiguration and eventTracker from a
 * FeatureComponent. The FeatureComponent is obtained through a FragmentComponentManager created on
 * first request. getContext returns the single stored wrapper, while each layout inflater is
 * cloned into its own new wrapper. None of the one-time state is reset on detach.
 */
package com.alleria.wallet.atm.impl.limits;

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

/**
 * Base for the ATM limits screen; inject casts this to ValnoDexFragment, so only that subclass
 * may extend it.
 */
public abstract class Hilt_ValnoDexFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Assigned once by fragmentComponentManager. volatile lets unsynchronized readers see a fully
     * created manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read together with the wrapper's creation, so until the first attach it keeps its
            // default of false.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Ordering matters: super.onAttach sets the host context that initializeComponentContext
        // wraps, and only then does inject run.
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking keeps the common path lock-free and still creates at most one
        // manager.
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
            // Returned while detached unless the fix was disabled at the first attach.
            return null;
        }
        initializeComponentContext();
        // With the fix disabled and the fragment detached, this is the wrapper made on the earlier
        // attach.
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        // Set before the casts, so any later call, including the second onAttach overload, leaves
        // the fields untouched.
        if (!this.injected) {
            this.injected = true;
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            ValnoDexFragment valnoDexFragment = (ValnoDexFragment) this;
            // Both values are fetched once: the preference through get() with a ThemeMarker cast,
            // the tracker from createUserAnalyticsTracker.
            valnoDexFragment.appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            valnoDexFragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Passes on a first attach with no wrapper, or when the wrapper's activity matches. A
        // different activity makes z false and fails the check.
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
        // Every call creates a fresh FragmentContextWrapper around the inflater for the clone.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ValnoDexFragment(String str) {
        super(str);
    }
}
