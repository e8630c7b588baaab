/*
 * Gives the rewards coordinator fragment Hilt injection, on top of CoordinatorFragment. A
 * FragmentComponentManager is built lazily once per instance. getContext and onGetLayoutInflater
 * expose wrapped contexts. On attach, inject fills three fields of RewardsCoordinatorFragment from
 * the component. getViewModel, handleEffect and renderViewState are left abstract, so a concrete
 * subclass must supply the view model, effect handling and rendering.
 */
package com.alleria.rewards.impl.coordinator;

import app.dialog.state.DialogType;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.dialog.state.ViewState;
import app.dialog.state.ViewStateMarker;

import app.mvi.BaseViewModel;

import app.events2.EventEmitter;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;

import app.permissions.PermissionHandler;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.CoordinatorFragment;

/**
 * All seven type parameters pass unchanged to CoordinatorFragment; VM must be a BaseViewModel over
 * the same SH and VS.
 */
public abstract class Hilt_RewardsCoordinatorFragment<I extends ParcelableState, O extends ParcelableEvent, SH extends DialogType, VS extends ViewState, A, E extends ViewStateMarker, VM extends BaseViewModel<SH, VS>> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManager {
    /**
     * Wrapper handed out by getContext; built once and kept for the life of the instance.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so a manager published under the lock is visible to the unlocked read.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Once true, later inject calls return without touching any field.
     */
    private boolean injected = false;

    public Hilt_RewardsCoordinatorFragment(String s) {
        super(s);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * First call creates the manager under componentManagerLock; later calls return the cached
     * instance with no lock taken.
     */
    public final FragmentComponentManager fragmentComponentManager() {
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

    @Override
    public Context getContext() {
        // A null host context yields null unless the fix flag was set true during an earlier
        // initialization.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Captured once, together with the wrapper, from the host context current at that
            // moment.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when no wrapper exists yet or when the existing wrapper's activity is the one now
        // attaching.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads end in inject, and its flag makes the second call a no-op.
        inject();
    }

    @Override
    public abstract VM getViewModel();

    @Override
    public abstract void handleEffect(E effect);

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component is typed only as FeatureComponent here; the cast on the next line but
            // one repeats it on the same object.
            FeatureComponent coordinatorComponent = (FeatureComponent) generatedComponent();
            // inject only works when this instance is a RewardsCoordinatorFragment, which owns the
            // three assigned fields.
            RewardsCoordinatorFragment rewardsCoordinatorFragment = (RewardsCoordinatorFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) coordinatorComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            rewardsCoordinatorFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            // The coordinator receives an EventEmitter from the eventEmitter provider, not an
            // analytics tracker as the non-coordinator fragments do.
            rewardsCoordinatorFragment.eventHandler = (EventEmitter) walletWidgetComponent.eventEmitter.get();
            // The permission handler is read from the feature component's own provider, not from
            // appModule.
            rewardsCoordinatorFragment.permissionHandler = (PermissionHandler) featureComponent.permissionHandlerProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a fresh wrapper on each call, separate from componentContext.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public abstract void renderViewState(VS viewState);

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the superclass factory unchanged.
        return super.getDefaultViewModelProviderFactory();
    }
}
