/*
 * Injects an AccountNumbersFragment from its dependency component and supplies a context bound to
 * that component. On attach, the host context is wrapped once in a FragmentContextWrapper. inject
 * then reads the component from a FragmentComponentManager made on first use and sets four fields:
 * appConfiguration, eventTracker, toast and passcodeVerificationArguments. getContext and
 * onGetLayoutInflater return wrappers tied to this fragment, and the injected flag keeps a
 * repeated attach from injecting twice.
 */
package com.alleria.wallet.managefunds.impl.accountnumbers;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.passcode.PasscodeVerificationArguments;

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

import app.comparisontable.ToastPresenter;

import ui.Preconditions;

public abstract class Hilt_AccountNumbersFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built at first attach and, being private and never reset here, kept through a detach.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in fragmentComponentManager never sees a half-set reference.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read by getContext; false until the wrapper is first built, which makes getContext return
     * null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Set ahead of the lookups, so each instance injects at most once, even when a lookup throws.
     */
    private boolean injected = false;

    public Hilt_AccountNumbersFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The repeated null test inside the lock keeps two concurrent callers from both
                // running createComponentManager.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The component object must implement FeatureComponent, or this cast throws
        // ClassCastException.
        FeatureComponent component = (FeatureComponent) generatedComponent();
        // Only succeeds when this instance is an AccountNumbersFragment.
        AccountNumbersFragment accountNumbersFragment = (AccountNumbersFragment) this;
        WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).appModule;
        accountNumbersFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
        accountNumbersFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        // Each provider's get() runs once per instance because of the injected guard; its result
        // must match the cast type.
        accountNumbersFragment.toast = (ToastPresenter) walletWidgetComponent.toastPresenterProvider.get();
        accountNumbersFragment.passcodeVerificationArguments = (PasscodeVerificationArguments) walletWidgetComponent.passcodeVerificationArgumentsProvider.get();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // With no host yet and the flag false, this returns null; with the flag true, it returns
        // the wrapper from the earlier attach even without a host.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // super comes first so the host context is set before the wrapper wraps it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // An existing wrapper must resolve to this same Activity; a different Activity makes the
        // check below fail.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
