/*
 * Ties a location search fragment to its dependency graph and fills its dependencies before use.
 * Either onAttach overload builds a context wrapper once, then injects once, pulling the theme
 * marker, analytics tracker, permission handler, auth handler and deep link dispatcher from the
 * wallet widget component reached through the fragment's component. The component manager is
 * created lazily on first request and shared by generatedComponent and componentManager.
 * getContext and onGetLayoutInflater hand out wrappers that pair the host context with this
 * fragment.
 */
package com.alleria.onboarding.signup.impl.locationsearch;

import app.permissions.PermissionHandler;
import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.locationsearch.LocationSearchComponent;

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

import auth.AuthHandler;

import app.deeplinkapi.DeepLinkDispatcher;

public abstract class Hilt_LocationSearchFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Set on first attach and not cleared afterwards, so after a detach it still points at the old
     * activity; the check in onAttach(Activity) relies on that.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in fragmentComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is first built; when true, getContext keeps
     * returning the wrapper after super.getContext() turns null.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    /**
     * Limits inject to one run per instance, even across repeated attaches.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so that super.getContext() already returns the host; this step
        // and inject do nothing after their first run, so both overloads may run for one attach.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Checks null outside and again inside the lock, so concurrent first callers create one
        // manager and later calls skip locking.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already created context wrapper must belong to the activity being attached.
        boolean isContextSet = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        // With no wrapper yet, or a wrapper from the same activity, the check passes; attaching
        // this instance to a different activity fails it.
        Preconditions.check(
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.", new Object[0], isContextSet);
        initializeComponentContext();
        inject();
    }

    public Hilt_LocationSearchFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Unattached, the fragment reports no context unless the flag is set, in which case the
        // stored wrapper is returned.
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

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException if the component is not a LocationSearchComponent that is
            // also a FeatureComponent, or if this is not a LocationSearchFragment.
            LocationSearchComponent locationSearchComponent = (LocationSearchComponent) generatedComponent();
            LocationSearchFragment locationSearchFragment = (LocationSearchFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) locationSearchComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // Each provider is asked for a value once, at attach time; eventTracker comes from a
            // method call rather than a provider.
            locationSearchFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            locationSearchFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            locationSearchFragment.permissionHandler = (PermissionHandler) featureComponent.permissionHandlerProvider.get();
            locationSearchFragment.authHandler = (AuthHandler) walletWidgetComponent.authHandler.get();
            locationSearchFragment.deepLinkDispatcher = (DeepLinkDispatcher) walletWidgetComponent.walletWidgetStore.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // cloneInContext returns a new inflater whose context wraps the original one and this
        // fragment, so inflated views get that wrapper as their context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
