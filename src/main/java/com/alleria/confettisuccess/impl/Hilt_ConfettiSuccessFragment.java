/*
 * Base for the confetti success fragment that connects it to a dependency component during attach.
 * Either onAttach overload wraps the host context in a FragmentContextWrapper. inject() then gets
 * the generated component from a lazily built FragmentComponentManager and copies appConfiguration
 * and eventTracker from its walletWidgetComponent into the fragment. getContext and
 * onGetLayoutInflater hand out contexts wrapped around this fragment instead of the raw host
 * context. The injected flag limits injection to one run per instance, so a second attach keeps
 * the first values.
 */
package com.alleria.confettisuccess.impl;

import app.theme.ThemeMarker;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ConfettiSuccessFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read once, when the wrapper is first built; while it is false, getContext returns null
     * whenever the base fragment has no context, including before the first attach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_ConfettiSuccessFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper, so a later attach keeps wrapping the first
        // context; onAttach(Activity) checks that this still matches the new activity.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second check under the lock stops two racing threads from each creating a manager.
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

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // BaseFragment's factory (app.di.ViewModelFactory) builds the view models with the app's component;
        // Hilt's fragment factory needs an entry point the fragment component does not have.
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Each cast throws ClassCastException unless the generated component also implements
            // FeatureComponent and this object is a ConfettiSuccessFragment.
            ConfettiSuccessComponent component = (ConfettiSuccessComponent) generatedComponent();
            BaseFragment fragment = (ConfettiSuccessFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws if a wrapper from an earlier attach resolves to a different activity; a first
        // attach always passes because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0]);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
