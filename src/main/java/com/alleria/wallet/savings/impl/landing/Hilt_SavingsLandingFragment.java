/*
 * Hooks Dagger Hilt injection into the savings landing fragment. Both onAttach overloads build a
 * FragmentContextWrapper once and then call inject. inject fills appConfiguration and eventTracker
 * from the singleton component, and builds an AppReviewManager from the fragment's context. The
 * component manager is created lazily under a lock. getContext and onGetLayoutInflater return
 * wrapped contexts.
 */
package com.alleria.wallet.savings.impl.landing;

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
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SavingsLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a manager another
     * thread has fully set.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Turned on before any injection step, so a repeated onAttach on the same instance skips
     * injection and builds no second AppReviewManager.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked: the lock is only taken while no manager exists yet.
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
        // Fails only when a wrapper already exists and it resolves to a different activity than
        // the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        ui.Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_SavingsLandingFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        // Runs once. disableGetContextFix is read from the context present when the wrapper was
        // first built.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Detached fragments return null unless the fix is disabled; in that case the earlier
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // These casts throw ClassCastException unless the component is both a
            // SavingsLandingComponent and a FeatureComponent.
            SavingsLandingComponent component = (SavingsLandingComponent) generatedComponent();
            SavingsLandingFragment fragment = (SavingsLandingFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
            // requireContext goes through the overridden getContext, so the review manager
            // receives the wrapped component context. Here, inside onAttach, that wrapper already
            // exists.
            fragment.reviewManager = new review.AppReviewManager(fragment.requireContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
