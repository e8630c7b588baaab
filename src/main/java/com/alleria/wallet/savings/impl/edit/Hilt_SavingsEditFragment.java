package com.alleria.wallet.savings.impl.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import config.AppConfiguration;
import di.FragmentComponentImpl;
import di.SingletonComponentImpl;
import app.ui5.j7_2;
import app.ui5.t6_2;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

/**
 * Base for the savings edit fragment that wires in its dependencies once, on first attach, from
 * the fragment component.
 */
abstract class Hilt_SavingsEditFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements em.b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile cm.h_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public void inject() {
        // The flag is set before injecting so a second onAttach, from either overload, never
        // injects twice.
        if (!injected) {
            injected = true;
            SavingsEditComponent component = (SavingsEditComponent) generatedComponent();
            // The cast fails unless this base class is only used by SavingsEditFragment.
            BaseFragment fragment = (SavingsEditFragment) this;
            SingletonComponentImpl singletonComponent = ((FragmentComponentImpl) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null rather than a stale wrapper unless the
        // helper check turned the fix off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        // The wrapper is created once and kept, so later calls return the same context even if the
        // super context changes.
        if (componentContext == null) {
            componentContext = new cm.k_2(super.getContext(), this);
            disableGetContextFix = t6_2.g(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is only valid when it resolves to the same activity as the stored
        // wrapper; the first attach always passes.
        boolean valid = componentContext == null || cm.h_2.b(componentContext) == activity;
        ui.b_2.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], valid);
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
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, not just to the activity.
        return inflater.cloneInContext(new cm.k_2(inflater, this));
    }

    public final cm.h_2 componentManager() {
        // Double-checked locking: the volatile field plus the lock ensure one manager is created
        // even with concurrent callers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public cm.h_2 createComponentManager() {
        return new cm.h_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be built with injected dependencies.
        return j7_2.c(this, super.getDefaultViewModelProviderFactory());
    }

    public Hilt_SavingsEditFragment(String screenName) {
        super(screenName);
    }
}
