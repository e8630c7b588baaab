/*
 * Prepares the rewards landing fragment subclass for use. When attached, it wraps the host context
 * and creates a FragmentComponentManager on demand. It then injects four fields from the
 * component: app configuration, analytics tracker, browser launcher and permission handler. The
 * first three come from the app module; the permission handler comes straight from the feature
 * component. Context requests and layout inflation go through FragmentContextWrapper instances
 * tied to this fragment. The wrapper, manager and injected flag belong to each instance and are
 * set at most once.
 */
package com.alleria.rewards.impl.landing;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.map.MapMarker;

import app.permissions.PermissionHandler;

import app.browser.launcher.BrowserLauncher;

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

public abstract class Hilt_RewardsLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_RewardsLandingFragment(String str) {
        super(str);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * A null check limits creation to the first call, so the wrapper stays tied to the first
     * host's context, as does the flag read beside it.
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
        // With no superclass context, null is returned unless the flag turns off this rule. If it
        // does, the existing wrapper is returned even without a host.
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
        // A cheap volatile check, then a locked re-check: concurrent first callers share the
        // single manager created inside the lock.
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
        // On a second attach the existing wrapper's activity is compared with the new one. Any
        // mismatch fails the check before injection runs.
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
        // Views inflated through the clone get a new fragment-bound wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        // The guard makes injection happen once per instance regardless of how many attach
        // callbacks call it.
        if (!this.injected) {
            this.injected = true;
            MapMarker mapMarker = (MapMarker) generatedComponent();
            // The cast accepts only RewardsLandingFragment; other subclasses throw
            // ClassCastException.
            RewardsLandingFragment rewardsLandingFragment = (RewardsLandingFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) mapMarker;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            rewardsLandingFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            rewardsLandingFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // The browser launcher comes from the app module's provider. The next line takes the
            // permission handler from the feature component's own provider instead.
            rewardsLandingFragment.intentLauncher = (BrowserLauncher) walletWidgetComponent.browserLauncherProvider.get();
            rewardsLandingFragment.permissionHandler = (PermissionHandler) featureComponent.permissionHandlerProvider.get();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is prepared first so inject can reach the component via the component
        // manager.
        initializeComponentContext();
        inject();
    }
}
