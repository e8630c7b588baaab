package com.alleria.wallet.directdeposit.impl.emailentry;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import core.AppConfiguration;
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;
import app.ui5.j7_2;
import app.ui5.t6_2;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

/**
 * Field injection base for the email entry screen. It wraps the fragment context so that lookups
 * made through the inflater and getContext reach this fragment's component.
 */
abstract class Hilt_DirectDepositEmailEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements em.b_2 {
    private ContextWrapper componentContext;

    /**
     * It is volatile so that the double-checked read in fragmentComponentManager sees a fully
     * built manager without taking the lock.
     */
    private volatile cm.h_2 componentManager;

    private final Object componentManagerLock;
    /**
     * This flag is taken from the first context in initializeComponentContext and decides whether
     * getContext may answer before the fragment is attached.
     */
    private boolean disableGetContextFix;
    /**
     * This guard makes inject a no-op after the first run, because both onAttach overloads call
     * it.
     */
    private boolean injected;

    public Hilt_DirectDepositEmailEntryFragment(String placeholderName) {
        super(placeholderName);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public em.b_2 componentManager() {
        return fragmentComponentManager();
    }

    public cm.h_2 createComponentManager() {
        return new cm.h_2(this);
    }

    // Lazily creates the component manager under a lock (double-checked).
    public final cm.h_2 fragmentComponentManager() {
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
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A component context that already exists and belongs to another activity means the
        // fragment was reattached. The check below then reports it, because the cached wrapper and
        // the injected fields are never rebuilt.
        if (contextWrapper != null && cm.h_2.b(contextWrapper) != activity) {
            sameActivity = false;
        }
        ui.b_2.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the fragment, not the bare
        // activity.
        return localInflater.cloneInContext(new cm.k_2(localInflater, this));
    }

    private void initializeComponentContext() {
        // The wrapper is created only once. Later attaches keep the first context.
        if (this.componentContext == null) {
            this.componentContext = new cm.k_2(super.getContext(), this);
            this.disableGetContextFix = t6_2.g(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Once detached, this returns null like the base Fragment, unless the fix is disabled. In
        // that case the cached wrapper stays in use after detach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that view models created by this fragment go through
        // the wrapper from j7_2.
        return j7_2.c(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // This cast assumes the component built for this fragment is an EmailEntryComponent
            // and also a FragmentComponentImpl. Any other binding fails here with
            // ClassCastException.
            EmailEntryComponent component = (EmailEntryComponent) generatedComponent();
            // The downcast only succeeds for DirectDepositEmailEntryFragment, so this base cannot
            // back any other fragment.
            BaseFragment fragment = (DirectDepositEmailEntryFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }
}
