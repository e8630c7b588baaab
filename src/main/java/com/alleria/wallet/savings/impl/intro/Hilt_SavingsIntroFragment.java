/*
 * Hooks Dagger Hilt injection into the savings intro fragment. On attach, both onAttach overloads
 * first build a FragmentContextWrapper around the host context, once only, and then call inject.
 * inject reads the singleton component through the fragment's component and fills appConfiguration
 * and eventTracker. The component manager is created lazily under a lock and serves both
 * generatedComponent and inject. getContext and onGetLayoutInflater hand out the wrapped context
 * instead of the raw one.
 */
package com.alleria.wallet.savings.impl.intro;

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

public abstract class Hilt_SavingsIntroFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the first null check in getComponentManager, made without the lock, sees a
     * manager another thread has fully set.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Set to true before any injection work, so a later onAttach call on the same instance skips
     * injection.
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
        // Double-checked: the lock is only taken while no manager exists, and the second check
        // stops two threads from each creating one.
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
        // The check fails only when a wrapper already exists and its activity differs from the one
        // now attaching, as with a fragment kept across activities.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        ui.Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_SavingsIntroFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        // Runs once. Later calls keep the first wrapper, so disableGetContextFix reflects the
        // context seen at that time.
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
        // When detached, returns null unless the fix is disabled; in that case it falls through
        // and returns the wrapper already built.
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
            // Both casts throw ClassCastException unless the component is a SavingsIntroComponent
            // and a FeatureComponent, and this instance is a SavingsIntroFragment.
            SavingsIntroComponent component = (SavingsIntroComponent) generatedComponent();
            BaseFragment fragment = (SavingsIntroFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context wrapped around this fragment rather
        // than the plain host context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
