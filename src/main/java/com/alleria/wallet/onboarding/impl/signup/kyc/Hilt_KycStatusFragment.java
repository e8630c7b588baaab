/*
 * Base for the KYC status screen that attaches KycStatusFragment to its component and wraps its
 * context. On attach it builds a FragmentContextWrapper from the host context, then calls inject.
 * inject runs once: it fetches KycStatusComponent from a lazily built FragmentComponentManager and
 * copies appConfiguration and eventTracker from the WalletWidgetComponent behind it. getContext
 * and onGetLayoutInflater then supply wrapped contexts to callers and views.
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

import app.kyc.KycStatusComponent;

import ui.Preconditions;

public abstract class Hilt_KycStatusFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile pairs with the lock so the unlocked read in fragmentComponentManager sees a
     * complete object.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Keeps injection to one pass per instance despite two attach paths calling inject.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Creates the manager at most once: concurrent first callers queue on the lock, and the inner
     * null check lets only the first one construct it.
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
            // Set ahead of the lookups, so any repeated call exits immediately.
            injected = true;
            KycStatusComponent component = (KycStatusComponent) generatedComponent();
            BaseFragment fragment = (KycStatusFragment) this;
            // Casting KycStatusComponent to FeatureComponent exposes walletWidgetComponent; the
            // provider value is cast to ThemeMarker for appConfiguration.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    public Hilt_KycStatusFragment(String layoutId) {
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
            // Only the first call builds the wrapper and reads the disable flag; both stay tied to
            // that first host context.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null when detached and the disable flag is unset; otherwise the existing wrapper is
        // created if needed and returned.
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
        // A wrapper pointing at a different activity than the argument marks a re-attach to a new
        // host and sets b false; with no wrapper yet, b stays true.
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
        // The cloned inflater is bound to a FragmentContextWrapper, so views inflated here see
        // this fragment's wrapped context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
