/*
 * Base for the business-type-selection screen: it wires the screen's fragment to its dependency
 * component and hands out a wrapped context. Either onAttach overload first builds a
 * FragmentContextWrapper around the host context and then calls inject. inject asks a
 * FragmentComponentManager, built lazily once per instance, for the component, and copies
 * appConfiguration and eventTracker into the concrete fragment from the shared
 * WalletWidgetComponent. getContext and the layout inflater return wrapped contexts in place of
 * the raw host context.
 */
package com.alleria.wallet.onboarding.impl.signup.businesstypeselection;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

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

import dispatch2.BusinessTypeSelectionComponent;

import ui.Preconditions;

public abstract class Hilt_BusinessTypeSelectionFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so a reader outside the lock sees a fully built manager once another thread has
     * published it.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Guards inject so the field assignments happen at most once per instance, even though both
     * onAttach overloads call it.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Double-checked lazy creation: the first null check skips locking once the manager exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * a manager.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager != null) {
            return componentManager;
        }
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the component lookup, so any later call returns at once
            // whatever happens below.
            injected = true;
            BusinessTypeSelectionComponent component = (BusinessTypeSelectionComponent) generatedComponent();
            BaseFragment fragment = (BusinessTypeSelectionFragment) this;
            // The screen component is cast to FeatureComponent to reach the shared
            // WalletWidgetComponent; a component of another type makes these casts throw
            // ClassCastException.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    public Hilt_BusinessTypeSelectionFragment(String layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only on the first call, so later attaches keep the wrapper and the disable
            // flag from the first host context.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, this returns null rather than the stale
        // wrapper; with the flag set, the wrapper is returned even after detach.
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

    @Override
    public void onAttach(Activity activity) {
        boolean b = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // b stays true on a first attach, when no wrapper exists yet, and turns false only if the
        // existing wrapper resolves to a different activity than the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is a wrapper over the inflater and this fragment, so views inflated
        // with it get that wrapper instead of the parent's context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
