package com.alleria.wallet.savings.impl.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import config.AppConfiguration;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;

import app.ui5.j7_2;
import app.ui5.t6_2;

/**
 * Base for the savings landing fragment; same attach and injection rules as the intro base, plus a
 * review manager.
 */
abstract class Hilt_SavingsLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements em.b_2 {
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked read sees a fully built manager.
     */
    private volatile cm.h_2 componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public em.b_2 componentManager() {
        return getComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Lock is taken only while the manager is still null.
     */
    public final cm.h_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // Asserts a re-attach keeps the same activity; retained fragments trip it.
        if (contextWrapper != null && cm.h_2.b(contextWrapper) != activity) {
            z = false;
        }
        ui.b_2.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_SavingsLandingFragment(String str) {
        super(str);
    }

    /**
     * Runs once; later attaches reuse the first wrapper and flag.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new cm.k_2(super.getContext(), this);
            this.disableGetContextFix = t6_2.g(super.getContext());
        }
    }

    public cm.h_2 createComponentManager() {
        return new cm.h_2(this);
    }

    @Override // em.b_2
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // While detached, null is returned unless the init-time flag allows the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return j7_2.c(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag stops the second onAttach overload from injecting twice.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            SavingsLandingComponent component = (SavingsLandingComponent) generatedComponent();
            // The cast needs the concrete subclass to be SavingsLandingFragment.
            SavingsLandingFragment fragment = (SavingsLandingFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
            fragment.reviewManager = singletonComponent.reviewManager();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflater clone carries the component context into inflated views.
        return onGetLayoutInflater.cloneInContext(new cm.k_2(onGetLayoutInflater, this));
    }
}
