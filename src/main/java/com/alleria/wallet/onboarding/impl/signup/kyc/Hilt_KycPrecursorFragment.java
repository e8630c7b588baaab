/*
 * Base for the KYC precursor screen that connects KycPrecursorFragment to its component and wraps
 * its context. Attaching builds a FragmentContextWrapper once and then runs inject. inject gets
 * KycPrecursorComponent from a FragmentComponentManager, which is built lazily and shared for the
 * instance's lifetime. It sets appConfiguration and eventTracker from the WalletWidgetComponent
 * reached through FeatureComponent. getContext and the layout inflater hand out the wrapper.
 */
package com.alleria.wallet.onboarding.impl.signup.kyc;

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

import app.kyc.KycPrecursorComponent;

import ui.Preconditions;

public abstract class Hilt_KycPrecursorFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so the fast path reads a published manager reference safely across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Ensures the injected fields are assigned once, whichever onAttach overload runs first.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Double-checked locking: cheap return once built; inside the lock a second null test stops
     * concurrent first callers from each creating a manager.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager != null) {
            return componentManager;
        }
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag flips before any lookup, so every later call returns without touching the
            // fields.
            injected = true;
            KycPrecursorComponent component = (KycPrecursorComponent) generatedComponent();
            BaseFragment fragment = (KycPrecursorFragment) this;
            // KycPrecursorComponent is cast to FeatureComponent to reach the singleton
            // WalletWidgetComponent holding the providers.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    public Hilt_KycPrecursorFragment(String layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Created only when absent; the disable flag is read from the same first host context
            // and stays fixed.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the host context is gone, null is returned unless the disable flag is set, which
        // keeps returning the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        boolean b = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a re-attach, b becomes false if the earlier wrapper belongs to another activity; a
        // first attach has no wrapper and leaves b true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a FragmentContextWrapper makes inflated views receive the fragment-scoped
        // context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
