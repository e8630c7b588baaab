/*
 * Supplies DirectDepositShareFragment with injected appConfiguration, eventTracker and
 * branchBuildConfig. Attaching wraps the host context once. inject then reaches the singleton
 * component through a FragmentComponentManager that is created lazily under a lock and copies the
 * three bindings. The state kept in componentContext, componentManager and injected makes wrapping
 * and injection happen at most once per instance, whichever attach overload runs. getContext and
 * onGetLayoutInflater return contexts built on the fragment-bound wrapper.
 */
package com.alleria.wallet.directdeposit.impl.share;

import app.theme.ThemeMarker;


import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import config.BranchBuildConfig;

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

public abstract class Hilt_DirectDepositShareFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Lock held only when the manager is first created.
     */
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free read in fragmentComponentManager sees either null or a fully
     * constructed manager.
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
     * Double-checked lazy creation. Without the second null check inside the lock, two threads
     * that both saw null would each construct a manager.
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
        // A null wrapper means this is the first attach, which always passes. Afterwards,
        // attaching to an activity different from the wrapper's activity fails checkArgument.
        ContextWrapper currentContext = this.componentContext;
        // A retained fragment must not be attached to a different activity.
        boolean sameActivity = currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_DirectDepositShareFragment(String content) {
        super(content);
    }

    /**
     * Goes through super.getContext() because the overriding getContext calls this method. The
     * wrapper and the fix flag are set together, once.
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
        // While the fix flag is still false, as it is before the first wrap, a missing base
        // context yields null instead of a stale wrapper.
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
        // The flag is set before the fields, so the body runs once even though both attach
        // overloads call inject.
        if (!injected) {
            injected = true;
            // Throws ClassCastException unless the component implements FeatureComponent and this
            // object is a DirectDepositShareFragment.
            FeatureComponent injector = (FeatureComponent) generatedComponent();
            DirectDepositShareFragment fragment = (DirectDepositShareFragment) this;
            // Fields are filled straight from the singleton component's bindings.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) injector).singletonComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.provideEventTracker();
            // branchBuildConfig is the one field beyond the two that the other fragments receive,
            // and it is read from the component's own provider.
            fragment.branchBuildConfig = (BranchBuildConfig) singletonComponent.branchBuildConfigProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrapping the clone's context binds the views inflated for this fragment to it.
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper wrap = new FragmentContextWrapper(parent, this);
        LayoutInflater result = parent.cloneInContext(wrap);
        return result;
    }

    /**
     * Returns the fragmentComponentManager instance under the interface type.
     */
    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }
}
