/*
 * Injects dependencies into a fragment base class and hands out contexts tied to it. On attach it
 * wraps the host context, then copies appConfiguration and eventTracker from the singleton
 * component reached through a lazily built FragmentComponentManager. getContext and the layout
 * inflater return FragmentContextWrapper instances for this fragment. The wrapper, the manager and
 * a one-shot injected flag are shared across calls, so the injected fields stay unset until an
 * attach or an explicit inject call has run.
 */
package com.alleria.ewa.manualpayback.impl.confirmation;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.BaseFragment;

import config.AppConfiguration;

import dagger.hilt.internal.GeneratedComponentManager;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_ManualPaybackConfirmationFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    /**
     * Built once and kept for the fragment's life; onAttach(Activity) checks that its activity
     * matches the new host.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked null check in fragmentComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Read only when the wrapper is first built; while it is false, getContext reports null
     * whenever the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Never reset, so inject does its work at most once across both onAttach overloads and any
     * reattach.
     */
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the common path skips the lock, and the second check inside it
        // lets two racing callers create only one manager.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_ManualPaybackConfirmationFragment(String screenKey) {
        super(screenKey);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        // Later calls keep the first wrapper, so the fix flag is also read only once.
        if (this.componentContext == null) {
            Context getContextResult = super.getContext();
            this.componentContext = new FragmentContextWrapper(getContextResult, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    // While detached this returns null, unless the context fix is disabled.
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if (context == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached when attached or when the flag is true; the wrapper is built on first use,
        // otherwise the stored one is returned unchanged.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // Set before the lookups, so if a cast below throws, later calls skip injection rather
        // than retry it.
        this.injected = true;
        FeatureComponent injector = (FeatureComponent) generatedComponent();
        // This cast holds only when the runtime class is ManualPaybackConfirmationFragment.
        BaseFragment fragment = (ManualPaybackConfirmationFragment) this;
        WalletWidgetComponent component = ((FeatureComponent) injector).singletonComponent;
        fragment.appConfiguration = (AppConfiguration) component.appConfigurationProvider.get();
        fragment.eventTracker = component.eventTracker();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a FragmentContextWrapper around the parent inflater
        // and this fragment as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.componentContext;
        // On a first attach there is no wrapper yet, so the check passes; on a later attach it
        // passes only if the stored wrapper resolves to the same activity.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }
}
