/*
 * Injects a GooglePayPromptFragment from its dependency component and hands out a context bound to
 * that component. onAttach first wraps the host context once in a FragmentContextWrapper, then
 * inject asks a lazily built FragmentComponentManager for the component and fills appConfiguration
 * and eventTracker. getContext and onGetLayoutInflater both return wrappers tied to this fragment.
 * A second attach skips both the wrapping and the injection.
 */
package com.alleria.wallet.googlepay.impl.prompt;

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

public abstract class Hilt_GooglePayPromptFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so a thread reading it outside the lock sees the manager only once it is fully
     * assigned.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * False until the wrapper is first built, which lets getContext return null before attach.
     */
    private boolean disableGetContextFix;
    /**
     * Set before the lookups run, so each instance injects at most once, even if a lookup throws.
     */
    private boolean injected = false;

    public Hilt_GooglePayPromptFragment(String str) {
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
            // The second null test under the lock stops two racing threads from each calling
            // createComponentManager.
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
        // The component object must implement both PromptFragmentComponent and FeatureComponent,
        // and this must be a GooglePayPromptFragment, or a cast throws ClassCastException.
        PromptFragmentComponent component = (PromptFragmentComponent) generatedComponent();
        GooglePayPromptFragment googlePayPromptFragment = (GooglePayPromptFragment) this;
        WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).appModule;
        googlePayPromptFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
        googlePayPromptFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so this
        // returns null; once the flag is true, it returns the wrapper kept from that attach
        // instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Context context) {
        // super runs first so the host context exists when the wrapper is built from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A wrapper left from an earlier attach must lead to this same Activity, or the check
        // below fails.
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
        // Views inflated with the clone see a context wrapped around this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
