/*
 * Base fragment for MoveSpeedFragment that wraps the host context at attach time, creates its
 * component manager lazily and copies a theme marker and an analytics tracker into the subclass.
 * Both onAttach overloads call initializeComponentContext before inject, and inject runs its body
 * only once per instance. The wrapped context is then what getContext returns and what the cloned
 * layout inflater uses, while onAttach(Activity) rejects reattachment to a different activity.
 */
package com.alleria.wallet.withdraw.impl.movespeed;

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

import ui.Preconditions;

public abstract class Hilt_MoveSpeedFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Set by the first initializeComponentContext call and kept afterwards, so it reflects the
     * first host.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context along with the wrapper; true lets getContext return the wrapper
     * when the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * volatile so the fast path in componentManager_2 reads a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Marked true before assignment, so only the first attach fills the fields.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return componentManager_2();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Double-checked locking: creation happens at most once under componentManagerLock, and later
     * calls skip the lock.
     */
    public final FragmentComponentManager componentManager_2() {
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
        boolean attachedToSameActivity = true;
        // No wrapper exists on the first attach, so it passes; afterwards the incoming activity
        // must match the one reached from the stored wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // Throws when a kept instance is attached to a new activity, because its wrapper and
        // fields still belong to the first one.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], attachedToSameActivity);
        initializeComponentContext();
        inject();
    }

    public Hilt_MoveSpeedFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager_2().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Gives null before attach or after detach unless the flag keeps the wrapper visible.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Builds the wrapper on demand if getContext runs before onAttach.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a FeatureComponent and this must be a MoveSpeedFragment, or a
            // cast throws ClassCastException.
            FeatureComponent moveSpeedComponent = (FeatureComponent) generatedComponent();
            MoveSpeedFragment moveSpeedFragment = (MoveSpeedFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) moveSpeedComponent).appModule;
            moveSpeedFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            moveSpeedFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a FragmentContextWrapper around the parent inflater
        // instead of the bare host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
