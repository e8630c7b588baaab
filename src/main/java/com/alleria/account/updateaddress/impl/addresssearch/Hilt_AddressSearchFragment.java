/*
 * Base class that injects dependencies into AddressSearchFragment on attach. The first attach
 * builds a FragmentContextWrapper over the host context and reads the get-context flag. inject
 * then takes the generated component from a FragmentComponentManager created on first use, and
 * copies appConfiguration and eventTracker from its app module. Later attaches reuse the wrapper
 * and skip injection. The wrapper is what getContext returns and what inflated views see.
 */
package com.alleria.account.updateaddress.impl.addresssearch;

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

import addresssearch.AddressSearchComponent;

import ui.Preconditions;

public abstract class Hilt_AddressSearchFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile pairs with the unlocked read in getComponentManager, so a thread that sees a
     * non-null manager also sees it fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against double injection, since both onAttach overloads call inject.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is null, and the
        // recheck keeps createComponentManager to a single call.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_AddressSearchFragment(String str) {
        super(str);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Holds when no wrapper exists yet or when the old wrapper resolves to this same activity.
        // Reattaching to another activity would leave the fragment on a wrapper for the old host.
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Null from super means detached. The disabled fix can only be true after initialization,
        // so in that case the earlier wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        // Only the first call creates the wrapper and reads the flag, which is why
        // onAttach(Activity) compares against the wrapper from an earlier attach.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Requires the component to implement AddressSearchComponent and FeatureComponent and
            // this to be an AddressSearchFragment, or a ClassCastException follows.
            AddressSearchComponent addressSearchComponent = (AddressSearchComponent) generatedComponent();
            AddressSearchFragment addressSearchFragment = (AddressSearchFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) addressSearchComponent;
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            addressSearchFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            addressSearchFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh FragmentContextWrapper around the inflater on each call gives inflated views a
        // context bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
