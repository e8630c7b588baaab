/*
 * Injects a GooglePaySuccessFragment from its dependency component and gives it a context wrapper
 * bound to that component. Attaching builds the FragmentContextWrapper once from the host context.
 * inject then fetches the component through a FragmentComponentManager created on first use and
 * sets appConfiguration and eventTracker. getContext and onGetLayoutInflater expose wrappers tied
 * to this fragment. Later attaches reuse the wrapper and skip injection.
 */
package com.alleria.wallet.googlepay.impl.success;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GooglePaySuccessFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Private and never cleared in this class, so after a detach getContext can still return this
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile because fragmentComponentManager reads it without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays false until initializeComponentContext runs, so getContext returns null for a fragment
     * that was never attached.
     */
    private boolean disableGetContextFix;
    /**
     * Raised before any lookup, so a lookup that throws is not retried by a later attach.
     */
    private boolean injected = false;

    public Hilt_GooglePaySuccessFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            // Re-checked under the lock so that, of two threads arriving together, only one
            // creates the manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Requires the component object to implement SuccessFragmentComponent and
        // FeatureComponent, and this to be a GooglePaySuccessFragment; otherwise a cast throws
        // ClassCastException.
        SuccessFragmentComponent component = (SuccessFragmentComponent) generatedComponent();
        GooglePaySuccessFragment googlePaySuccessFragment = (GooglePaySuccessFragment) this;
        WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).appModule;
        googlePaySuccessFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
        googlePaySuccessFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Example: unattached, super.getContext() is null and the flag is false, so the result is
        // null; with the flag true, the stored wrapper comes back even when no host is attached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // Calling super first gives initializeComponentContext a non-null host context to wrap.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // When a wrapper already exists, its Activity must match the one passed in, or the
        // Preconditions check fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates views against a context wrapped around this fragment rather than the
        // bare host.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
