/*
 * Gives DirectDepositTakeoverFragment its injected appConfiguration, eventTracker and
 * directDepositNavigator. Attaching wraps the host context once. inject then reaches the singleton
 * component through a lazily created FragmentComponentManager. The first two fields come from the
 * component's bindings, while the navigator is built directly. The componentContext,
 * componentManager and injected fields are shared across the attach callbacks, getContext and
 * inject, which keeps wrapping and injection to one run per instance. getContext and
 * onGetLayoutInflater hand out the fragment-bound wrapper.
 */
package com.alleria.wallet.directdeposit.impl.takeover;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import directdeposit.DirectDepositNavigator;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_DirectDepositTakeoverFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Lock object guarding only the first construction of componentManager.
     */
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Volatile so that a non-null value seen without the lock refers to a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    /**
     * The lock-free read serves every call after the first. The null re-check under the lock stops
     * concurrent first callers from making two managers.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager != null) return componentManager;
        else {
            Object bound = this.componentManagerLock;
            synchronized (bound) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
            return componentManager;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null before the first attach, so the check passes. A later attach to another activity
        // makes checkArgument fail.
        ContextWrapper currentContext = this.componentContext;
        // A retained fragment must not be attached to a different activity.
        boolean sameActivity = currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_DirectDepositTakeoverFragment(String content) {
        super(content);
    }

    /**
     * Reads through super.getContext() so that it does not loop back through the overriding
     * getContext. The wrapper and the fix flag are set together, only while componentContext is
     * null.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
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
        // The fix flag is false until the first wrap, so a fragment without a base context returns
        // null until then.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        // Setting the flag first lets the second attach overload skip the whole body.
        if (!injected) {
            injected = true;
            // The component must implement both DirectDepositTakeoverComponent and
            // FeatureComponent, and this object must be a DirectDepositTakeoverFragment; otherwise
            // a cast throws ClassCastException.
            DirectDepositTakeoverComponent injector = (DirectDepositTakeoverComponent) generatedComponent();
            DirectDepositTakeoverFragment fragment = (DirectDepositTakeoverFragment) this;
            // Fields are filled straight from the singleton component's bindings.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) injector).singletonComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.provideEventTracker();
            // Built with no arguments instead of taken from the component, so each injected
            // fragment holds its own navigator.
            fragment.directDepositNavigator = new DirectDepositNavigator();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone inflates views with the fragment-bound wrapper as their context.
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper wrap = new FragmentContextWrapper(parent, this);
        LayoutInflater result = parent.cloneInContext(wrap);
        return result;
    }

    /**
     * Same manager as fragmentComponentManager, returned as the plain interface.
     */
    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }
}
