/*
 * Injects an AddFundsBottomSheetFragment from its dependency component and supplies a context
 * bound to that component, on top of a bottom-sheet dialog base. Attaching wraps the host context
 * once in a FragmentContextWrapper. inject then takes the component from a
 * FragmentComponentManager created on first use and sets appConfiguration, eventTracker and
 * locationRepository. getContext and onGetLayoutInflater return wrappers tied to this fragment,
 * and the injected flag makes a repeated attach skip injection.
 */
package com.alleria.wallet.managefunds.impl.addfunds;

import app.theme.ThemeMarker;

import app.location.ScopeMarker;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_AddFundsBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    /**
     * Private and never cleared here, so it survives a detach and is returned again by getContext.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile because fragmentComponentManager checks it before taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * False until the first wrapper is built, which is what makes getContext return null on an
     * unattached fragment.
     */
    private boolean disableGetContextFix;
    /**
     * Set before the lookups, so a failed lookup is not retried and injection runs at most once
     * per instance.
     */
    private boolean injected = false;

    public Hilt_AddFundsBottomSheetFragment(String str) {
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
                // The second check under the lock ensures only one of two racing threads calls
                // createComponentManager.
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
        // Fails with ClassCastException unless the generated component is a FeatureComponent.
        FeatureComponent component = (FeatureComponent) generatedComponent();
        // Throws ClassCastException unless this is an AddFundsBottomSheetFragment.
        AddFundsBottomSheetFragment addFundsBottomSheetFragment = (AddFundsBottomSheetFragment) this;
        WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).appModule;
        addFundsBottomSheetFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
        addFundsBottomSheetFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        // Whatever the locationRepository provider returns must be a ScopeMarker, or the cast
        // throws.
        addFundsBottomSheetFragment.locationRepository = (ScopeMarker) walletWidgetComponent.locationRepository.get();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is false, so null comes
        // back; with the flag true, the wrapper from an earlier attach is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the wrapper is built around a non-null host context.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A wrapper from an earlier attach must resolve to this same Activity, or the
        // Preconditions check fails.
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
        // Views inflated with the clone see a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
