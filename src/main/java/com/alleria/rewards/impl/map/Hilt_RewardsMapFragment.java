/*
 * Equips the rewards map fragment subclass with its dependencies. Attaching wraps the host context
 * in a FragmentContextWrapper and leads to a lazily created FragmentComponentManager. The
 * manager's component is cast to FeatureComponent to fill the app configuration, analytics tracker
 * and permission handler fields. getContext and onGetLayoutInflater expose wrapped contexts, so
 * lookups made through them resolve through this fragment. Per-instance state is limited to the
 * wrapper, the manager and an injected flag, each set at most once.
 */
package com.alleria.rewards.impl.map;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.events3.LocationEvent;

import app.permissions.PermissionHandler;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_RewardsMapFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_RewardsMapFragment(String str) {
        super(str);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Runs its body only while no wrapper exists, so a later attach never replaces it. The flag is
     * read from the same context at that moment.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public Context getContext() {
        // Null comes back when the superclass lacks a context and the flag keeps this check on.
        // Otherwise the cached wrapper is returned, created first if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking on a volatile field: after the first creation readers skip the
        // lock, and the inner test keeps creation to one.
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists, its activity must equal the newly passed one. Attaching the
        // same instance to a second activity fails this check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a fresh fragment-bound wrapper for the views it inflates.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        // One-shot guard: the first call injects and later calls from either onAttach overload
        // return at once.
        if (!this.injected) {
            this.injected = true;
            LocationEvent locationEvent = (LocationEvent) generatedComponent();
            // Only RewardsMapFragment survives this cast; any other subclass throws
            // ClassCastException.
            RewardsMapFragment rewardsMapFragment = (RewardsMapFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) locationEvent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            rewardsMapFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            rewardsMapFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // Unlike the two fields above, which come from the app module, the permission handler
            // is taken from the feature component's own provider.
            rewardsMapFragment.permissionHandler = (PermissionHandler) featureComponent.permissionHandlerProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is ensured before injecting, since inject goes through the component
        // manager.
        initializeComponentContext();
        inject();
    }
}
