/*
 * Injects the theme configuration and event tracker into OtcWithdrawalFragment, the concrete class
 * that inject casts this to. Attaching wraps the base context once in a FragmentContextWrapper and
 * then calls inject, which reads both values from the WalletWidgetComponent on the
 * FeatureComponent. The component is produced by a FragmentComponentManager created on first use
 * under a private lock. getContext and onGetLayoutInflater expose wrapped contexts so that callers
 * and inflated views see this fragment's context.
 */
package com.alleria.wallet.managefunds.impl.otcwithdrawal;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;

import app.dialog.state.ParcelableEvent;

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

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_OtcWithdrawalFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Holds the single wrapper around the base context; onAttach(Activity) compares its activity
     * with the one being attached.
     */
    private ContextWrapper componentContext;
    /**
     * Set alongside the wrapper from FragmentGetContextFix; while false, getContext reports null
     * when the base context is absent.
     */
    private boolean disableGetContextFix;
    /**
     * Dedicated lock object, so creating the manager never contends with other code locking on the
     * fragment itself.
     */
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Stops a second attach, or the second onAttach overload, from running the injection again.
     */
    private boolean injected;

    public Hilt_OtcWithdrawalFragment(String s) {
        super(s);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The manager is created at most once: after the first call the volatile read alone returns
     * it, and the locked recheck handles concurrent first calls.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Traced: no base context with the flag false returns null; no base context with the flag
        // true, or any present base context, returns the wrapper, building it if it is still
        // missing.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        final boolean attachedToSameActivity;
        // A fresh fragment has no wrapper, so the check gets true. Reattaching to activity B after
        // the wrapper was made for activity A gives false.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            attachedToSameActivity = false;
        }
        else {
            attachedToSameActivity = true;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], attachedToSameActivity);
        // Runs before inject so the wrapper is in place and getContext returns it during
        // injection.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a FragmentContextWrapper for this fragment, which becomes
        // the context of the views it inflates.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Set ahead of the provider calls, so a throw in between is not followed by another
            // attempt on re-attach.
            this.injected = true;
            // Fields are filled straight from the singleton component's providers.
            FeatureComponent component = (FeatureComponent) this.generatedComponent();
            // The runtime class must be OtcWithdrawalFragment or the cast throws
            // ClassCastException; only two fields are filled.
            OtcWithdrawalFragment fragment = (OtcWithdrawalFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletWidgetComponent.eventTracker();
        }
    }
}
