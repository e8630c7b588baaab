/*
 * Injects dependencies into CheckDepositFragment from the fragment's generated component.
 * Attaching wraps the host context once, and both onAttach overloads then call the same injection.
 * The injected flag lets only the first call assign the three fields. The component manager is
 * created lazily on first use and shared afterwards. getContext and onGetLayoutInflater return
 * wrappers that carry this fragment instead of the bare host context.
 */
package com.alleria.wallet.deposit.impl.checkdeposit;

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


import app.location.NodeMarker;

import ui.Preconditions;

/**
 * The type parameters go unchanged to BaseFragment; inject's cast limits which subclass may extend
 * this.
 */
public abstract class Hilt_CheckDepositFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Made once from the host context at first initialization and kept for the fragment's life,
     * even across hosts.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the lock-free check in lazyComponentManager never observes a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured with componentContext; when true, getContext returns the wrapper even while the
     * host context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set first and never cleared, so repeat attaches do not reassign any injected field.
     */
    private boolean injected = false;

    public Hilt_CheckDepositFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping comes before injection; both calls do nothing after their first run, so the
        // other overload repeating them is harmless.
        initializeComponentContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking keeps creation to one manager per fragment while skipping the lock on
     * every later call.
     */
    public final FragmentComponentManager lazyComponentManager() {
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
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach, with no wrapper yet, or when the wrapper resolves to this
        // activity; any other activity fails it because the wrapper still holds the first one.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity);
        initializeComponentContext();
        inject();
    }

    // Without the fix, a detached fragment reports no context.
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        // Callers past the null guard get the wrapper rather than the host context.
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new wrapper each call, so inflated views see this
        // fragment through their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // This cast makes the base usable only by CheckDepositFragment; any other subclass
            // throws ClassCastException.
            CheckDepositFragment checkDepositFragment = (CheckDepositFragment) this;
            // All three dependencies are read through the component's appModule, so the component
            // must be a FeatureComponent.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            checkDepositFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            // The tracker comes from a factory call, not a provider, so each injection stores a
            // freshly returned value.
            checkDepositFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // The repository provider's value is cast to NodeMarker to fit the field's type.
            checkDepositFragment.walletRepository = (NodeMarker) walletWidgetComponent.walletRepository.get();
        }
    }
}
