/*
 * Base for the disconnect fragment that wires it into Hilt. On attach it wraps the host context in
 * a FragmentContextWrapper, lazily creates one FragmentComponentManager, and fills the fragment's
 * dependencies from the resulting component. The wrapped context is what getContext returns and
 * what inflated views receive. Both onAttach overloads initialize the wrapper before calling
 * inject, because injection reaches the component through it.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import support.ContactSupportNavigator;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.theme.ThemeMarker;

import ui.Preconditions;

public abstract class Hilt_DisconnectAccountFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_DisconnectAccountFragment(String str) {
        super(str);
    }

    /**
     * The wrapper is created only once: a later attach keeps the first wrapper, and the fix flag
     * is read from the base context at that first moment.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // With the fix enabled, which is also the default before initialization, a detached
        // fragment reports a null context instead of the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // If a wrapper exists and belongs to a different activity than this one, the state check
        // fails. A first attach, with no wrapper yet, always passes.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives views inflated for this fragment the
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field: concurrent first calls create exactly one
        // manager, and later calls skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // The flag is set before any assignment, so injection runs at most once per instance even
        // when both onAttach overloads fire, and a failure partway through is not retried.
        if (!this.injected) {
            this.injected = true;
            // This must be a DisconnectAccountFragment; any other subclass throws
            // ClassCastException here.
            DisconnectAccountFragment disconnectAccountFragment = (DisconnectAccountFragment) this;
            WalletWidgetComponent component = ((FeatureComponent) generatedComponent()).appComponent;
            disconnectAccountFragment.appConfiguration = (ThemeMarker) component.widgetBindingsProvider.get();
            disconnectAccountFragment.eventTracker = component.getUserAnalyticsTracker();
            // A fresh ContactSupportNavigator is built on injection instead of being taken from
            // the component.
            disconnectAccountFragment.contactSupportNavigator = new ContactSupportNavigator();
        }
    }
}
