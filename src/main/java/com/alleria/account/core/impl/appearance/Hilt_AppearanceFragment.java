/*
 * Base for the appearance fragment that connects it to Hilt. Attaching wraps the host context in a
 * FragmentContextWrapper, creates a single FragmentComponentManager on demand, and assigns the
 * fragment's theme marker and analytics tracker from that component. getContext and the layout
 * inflater both hand out the wrapper, so the fragment's views and code see the component-aware
 * context. The wrapper is initialized before inject in both onAttach overloads.
 */
package com.alleria.account.core.impl.appearance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.theme.ThemeMarker;

import ui.Preconditions;

public abstract class Hilt_AppearanceFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_AppearanceFragment(String str) {
        super(str);
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag from the base context.
     * Re-attaching reuses it.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Until initialization sets the flag, it is false, so a fragment without a base context
        // gets null here.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        // Re-attaching to an activity other than the one found from the existing wrapper fails the
        // state check. With no wrapper yet, the check passes.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            z = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so views inflated by this fragment resolve
        // through the component-aware context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public final FragmentComponentManager componentManager() {
        // The volatile field and the second null check under the lock ensure only one manager is
        // created even if threads race on the first call.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        // Setting the flag first keeps injection to a single run per instance, even if both attach
        // overloads call it.
        if (!this.injected) {
            this.injected = true;
      // Dependencies come from the walletWidgetComponent field of the FeatureComponent returned by
      // generatedComponent.
      FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
      WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
      // This must be an AppearanceFragment, or the cast throws ClassCastException.
      AppearanceFragment fragment = (AppearanceFragment) this;
      // The provider's value is cast to ThemeMarker, so a provider of another type fails here at
      // runtime.
      fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
      fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }
}
