/*
 * Supplies the injection setup beneath DirectDepositEmployerSelectionFragment: a
 * FragmentComponentManager made lazily once per fragment, a FragmentContextWrapper over the host
 * context, and an inject step that fills BaseFragment's appConfiguration and eventTracker from the
 * singleton component. Either onAttach overload prepares the context and then injects; each step
 * checks its own flag or null field, so repeats change nothing. getContext and onGetLayoutInflater
 * return the wrapped context instead of the plain one.
 */
package com.alleria.wallet.directdeposit.impl.employerselection;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import config.AppConfiguration;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

public abstract class Hilt_DirectDepositEmployerSelectionFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created on the first call that needs it and kept afterwards, so it always wraps the first
     * base context it saw.
     */
    private ContextWrapper componentContext;

    /**
     * Being volatile, the first unlocked null check reads a manager that is fully built.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * Turns true after the first inject, so later calls return at once.
     */
    private boolean injected;

    public Hilt_DirectDepositEmployerSelectionFragment(String placeholderName) {
        super(placeholderName);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Lazily creates the component manager under a lock (double-checked).
    public final FragmentComponentManager fragmentComponentManager() {
        // Rechecking inside the synchronized block keeps two racing threads from each building a
        // manager.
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
        // In androidx, super.onAttach(Context) calls onAttach(Activity) for an activity host, so
        // setup normally happens there first and these two calls find their guards already set.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must point at the same activity; for example, attaching
        // a kept instance to a different activity sets sameActivity to false and fails the check.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        ui.Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views a FragmentContextWrapper of this fragment
        // instead of the inflater's context.
        return localInflater.cloneInContext(new FragmentContextWrapper(localInflater, this));
    }

    private void initializeComponentContext() {
        // Only the first call captures the base context and the fix flag; afterwards both stay
        // fixed.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // disableGetContextFix is only ever set after componentContext exists, so when it is true
        // the old wrapper is still returned after detach; when it is false, a null base context
        // gives null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the lookups, so the body runs at most once per instance.
            this.injected = true;
            // These casts require an EmployerSelectionComponent backed by FeatureComponent,
            // otherwise ClassCastException.
            EmployerSelectionComponent component = (EmployerSelectionComponent) generatedComponent();
            BaseFragment fragment = (DirectDepositEmployerSelectionFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }
}
