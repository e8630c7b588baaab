/*
 * Gives AccountClosedFragment the same attach-time setup. A k_2 is built once over the host
 * context, an h_2 is created lazily and kept in componentManager, and a ThemeMarker and an
 * analytics tracker are copied once from the generated component into the subclass.
 * generatedComponent, componentManager and inject all go through getFragmentComponentManager, so
 * every caller shares one h_2. Both onAttach overloads call initializeComponentContext before
 * inject.
 */
package com.alleria.wallet.core.impl.accountclosed;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.h_2;
import app.di2.k_2;

import com.alleria.navigation.api.base.BaseFragment;

import em.b_2;

import app.ui5.j7_2;
import app.ui5.t6_2;

abstract class Hilt_AccountClosedFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements b_2 {
    private ContextWrapper componentContext;
    private volatile h_2 componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_AccountClosedFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new k_2(context, this);
            // The flag is set from t6_2.g on the same base context, only while the wrapper is
            // being made, and is not read again afterwards.
            this.disableGetContextFix = t6_2.g(super.getContext());
        }
    }

    public h_2 createComponentManager() {
        return new h_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    public final h_2 getFragmentComponentManager() {
        // This uses the same double-checked pattern: a volatile read first, then a second null
        // check under componentManagerLock, so only one h_2 is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public b_2 componentManager() {
        return getFragmentComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no base context and the flag still false, this returns null. Otherwise it returns
        // the cached k_2, creating it if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike the card-order base class, this passes the superclass factory through j7_2.c
        // together with this fragment.
        return j7_2.c(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before any cast, so a failure below is never retried by a later
            // onAttach.
            this.injected = true;
            // The generated component must implement both AccountClosedComponent and
            // FeatureComponent, since it is cast to each, and this object must be an
            // AccountClosedFragment.
            AccountClosedComponent accountClosedComponent = (AccountClosedComponent) generatedComponent();
            AccountClosedFragment accountClosedFragment = (AccountClosedFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) accountClosedComponent;
            accountClosedFragment.appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            accountClosedFragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // h_2.b is applied only to an existing wrapper. On the first attach componentContext is
        // null, so sameActivity stays true.
        if (contextWrapper != null && h_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        ui.b_2.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Every call wraps the superclass inflater in a new k_2 together with this fragment.
        return onGetLayoutInflater.cloneInContext(new k_2(onGetLayoutInflater, this));
    }
}
