/*
 * Ties an organization search landing fragment to its dependency graph and fills only its theme
 * marker and analytics tracker. Attaching builds a context wrapper once and then injects once,
 * reading both values from the wallet widget component reached through the fragment's component.
 * The component manager is created lazily on first request and backs generatedComponent and
 * componentManager. getContext and onGetLayoutInflater return wrappers that pair the host context
 * with this fragment.
 */
package com.alleria.onboarding.signup.impl.orgsearch.landing;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import orgsearch.OrganizationSearchLandingComponent;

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

public abstract class Hilt_OrganizationSearchLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Stays set after detach, which lets onAttach(Activity) compare a later host with the first
     * one.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the lazily created manager is safely published to threads that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context on first attach; decides whether getContext returns the wrapper
     * once the fragment is detached.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject from assigning the fields more than once.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is only available after super.onAttach; the init and inject calls are
        // repeat-safe, so running them in both overloads is harmless.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The unlocked check keeps later calls cheap, and the locked check prevents a second
        // manager when two threads race on the first call.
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
        // Fails only when a wrapper already exists and belongs to another activity, as when this
        // instance is reattached to a new host.
        Preconditions.check(
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.", new Object[0], isContextSet);
        initializeComponentContext();
        inject();
    }

    public Hilt_OrganizationSearchLandingFragment(String str) {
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
        // Unattached with the flag unset, the fragment reports no context; with it set, the
        // earlier wrapper is returned.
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
            // Throws ClassCastException unless the component is both an
            // OrganizationSearchLandingComponent and a FeatureComponent and this is an
            // OrganizationSearchLandingFragment.
            OrganizationSearchLandingComponent organizationSearchLandingComponent = (OrganizationSearchLandingComponent) generatedComponent();
            BaseFragment baseFragment = (OrganizationSearchLandingFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) organizationSearchLandingComponent).walletWidgetComponent;
            // Both fields are set through the BaseFragment type; the theme marker comes from a
            // provider, the tracker from a method call.
            baseFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            baseFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Swaps in an inflater whose context wraps the original inflater and this fragment, so
        // inflated views see that wrapper.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
