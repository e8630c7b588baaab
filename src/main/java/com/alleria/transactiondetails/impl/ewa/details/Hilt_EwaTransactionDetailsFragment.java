/*
 * Supplies injection for EwaTransactionDetailsFragment. Attaching builds one
 * FragmentContextWrapper over the host context, then assigns appConfiguration and eventTracker
 * from a FeatureComponent. That component comes from a FragmentComponentManager created on first
 * demand. getContext returns that wrapper, and inflaters are cloned into a fresh wrapper. Nothing
 * set during attach is cleared afterward, so reattaching keeps the first wrapper and the first
 * injected values.
 */
package com.alleria.transactiondetails.impl.ewa.details;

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

public abstract class Hilt_EwaTransactionDetailsFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private boolean injected = false;
    /**
     * Lazily assigned under componentManagerLock. volatile makes the published reference safe to
     * read without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Wraps whatever super.getContext() returns at this first call. Later calls keep this
            // wrapper even after the host changes.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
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
        // The outer null test avoids locking after creation. The inner one covers a second thread
        // that waited on the lock while the first created the manager.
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
            // disableGetContextFix is false until initializeComponentContext has run, so a
            // never-attached fragment always lands here.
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
        // One-shot guard: because injected is set first, repeated onAttach calls skip the lookups
        // below.
        if (!this.injected) {
            this.injected = true;
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            // This cast limits subclasses to EwaTransactionDetailsFragment.
            EwaTransactionDetailsFragment ewaTransactionDetailsFragment = (EwaTransactionDetailsFragment) this;
            // widgetPreferences is read once through get() and cast to ThemeMarker. The tracker
            // comes from createUserAnalyticsTracker at this single injection.
            ewaTransactionDetailsFragment.appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            ewaTransactionDetailsFragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Fails only when a wrapper already exists and findActivity on it gives an activity other
        // than the one passed in.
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
        // The clone inflates with a wrapper around the inflater and this fragment, not with the
        // bare activity context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_EwaTransactionDetailsFragment(String str) {
        super(str);
    }
}
