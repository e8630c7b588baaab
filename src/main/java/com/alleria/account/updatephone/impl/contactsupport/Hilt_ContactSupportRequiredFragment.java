/*
 * Attaches a contact-support fragment to Hilt and injects its dependencies the first time it
 * attaches. Each onAttach overload builds the FragmentContextWrapper if none exists yet and then
 * calls inject, which returns early after its first run. A lazily created FragmentComponentManager
 * provides the component that inject reads the app configuration and event tracker from.
 * getContext and onGetLayoutInflater expose the wrapper instead of the host context.
 */
package com.alleria.account.updatephone.impl.contactsupport;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import ui.Preconditions;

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

public abstract class Hilt_ContactSupportRequiredFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile pairs with the unlocked null check in fragmentComponentManager so a published
     * manager is seen fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Once true, inject returns at once; nothing in this class resets it.
     */
    private boolean injected;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The outer check avoids locking on every call; the inner one under the lock ensures only
        // one manager is ever assigned.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Example: attach to activity A builds a wrapper around A; a later onAttach(B) finds A
        // through the wrapper, so the condition is false and the state check fails.
        boolean bl = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], bl);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_ContactSupportRequiredFragment(String name) {
        super(name);
        this.injected = false;
    }

    private final void initializeComponentContext() {
        if (this.componentContext == null) {
            // The disable flag is read from the same host context at the moment the wrapper is
            // built, and it is not re-read on later attaches.
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Reached when attached, or when detached with the fix flag true; in the second case the
        // wrapper already exists because the flag is only set alongside it.
        this.initializeComponentContext();
        return this.componentContext;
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
        Object object = this.generatedComponent();
        // The component must implement both ContactSupportMarker and FeatureComponent; otherwise
        // these casts throw ClassCastException.
        ContactSupportMarker contactSupportMarker = (ContactSupportMarker)object;
        ContactSupportRequiredFragment contactSupportRequiredFragment = (ContactSupportRequiredFragment)this;
        ContactSupportRequiredFragment contactSupportRequiredFragment2 = (ContactSupportRequiredFragment)this;
        FeatureComponent featureComponent = (FeatureComponent)contactSupportMarker;
        WalletWidgetComponent appModule = featureComponent.appModule;
        // The theme configuration comes from widgetPreferences via get(), while the tracker comes
        // from a factory call on the same module.
        contactSupportRequiredFragment.appConfiguration = (ThemeMarker)appModule.widgetPreferences.get();
        contactSupportRequiredFragment2.eventTracker = appModule.createUserAnalyticsTracker();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned clone get the wrapper as their context, not the host
        // context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
