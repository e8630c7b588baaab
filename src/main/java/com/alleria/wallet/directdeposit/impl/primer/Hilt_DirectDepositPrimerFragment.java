/*
 * Gives DirectDepositPrimerFragment its injected appConfiguration and eventTracker. On attach, the
 * host context is wrapped once in a FragmentContextWrapper. The fields are then copied from the
 * singleton component, which is reached through a FragmentComponentManager created lazily under a
 * lock. The componentContext, componentManager and injected fields are shared by the attach
 * callbacks, getContext and inject, so wrapping and injection each run at most once. getContext
 * and onGetLayoutInflater hand out the fragment-bound wrapper rather than the raw host context.
 */
package com.alleria.wallet.directdeposit.impl.primer;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_DirectDepositPrimerFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Monitor taken only while componentManager is still null.
     */
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in fragmentComponentManager never sees a partly
     * built manager.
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
     * The first caller builds the manager inside the lock and later callers take the fast path.
     * The re-check under the lock keeps racing callers from creating two managers.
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
        // On the first attach this is null and the check passes. On a later attach, the wrapper's
        // activity must match the new activity or checkArgument throws.
        ContextWrapper currentContext = this.componentContext;
        // A retained fragment must not be attached to a different activity.
        boolean sameActivity = currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_DirectDepositPrimerFragment(String content) {
        super(content);
    }

    /**
     * Uses super.getContext() to avoid recursing through the overriding getContext. Both the
     * wrapper and the fix flag come from the same base context and are set only once.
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
        // Returns null only while there is no base context and the fix flag is false. The flag is
        // false until the first wrap.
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
        // Marking injected first makes the second attach overload skip this body, so each field is
        // assigned once.
        if (!injected) {
            injected = true;
            // Both casts throw ClassCastException unless the component is a FeatureComponent and
            // this object is a DirectDepositPrimerFragment.
            FeatureComponent injector = (FeatureComponent) generatedComponent();
            BaseFragment fragment = (DirectDepositPrimerFragment) this;
            // Fields are filled straight from the singleton component's bindings.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) injector).singletonComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.provideEventTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflation through the clone uses the fragment-bound wrapper as the context of inflated
        // views.
        LayoutInflater parent = super.onGetLayoutInflater(savedInstanceState);
        FragmentContextWrapper wrap = new FragmentContextWrapper(parent, this);
        LayoutInflater result = parent.cloneInContext(wrap);
        return result;
    }

    /**
     * Same object as fragmentComponentManager, exposed as GeneratedComponentManager.
     */
    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }
}
