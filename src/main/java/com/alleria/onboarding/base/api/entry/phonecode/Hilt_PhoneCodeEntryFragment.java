/*
 * Connects a phone-code entry fragment to a Dagger/Hilt component. On attach it wraps the host
 * context, builds a per-fragment component manager on first use, and fills the subclass's
 * configuration and tracker fields. Both onAttach overloads run the same two steps in the same
 * order: build the context wrapper, then inject. Whichever overload the platform calls, the
 * fragment ends up ready. getContext and onGetLayoutInflater hand out that wrapper rather than the
 * raw host context, and generatedComponent is the single route from the fragment to its component.
 */
package com.alleria.onboarding.base.api.entry.phonecode;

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

public abstract class Hilt_PhoneCodeEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first read in lazyComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from the host context only when the wrapper is first built. Until then it is false, so
     * getContext returns null whenever the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Lets the two onAttach paths, and any re-attach, assign the injected fields only once.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    @Override
    public void onAttach(Context onContextAvailable) {
        super.onAttach(onContextAvailable);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking creates the manager at most once. If two threads both see null,
        // one creates it inside the lock and the other then finds it already set.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // True on first attach, when no wrapper exists yet, or when the existing wrapper still
        // resolves to this same activity.
        boolean componentContextIsCurrentContext = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0], componentContextIsCurrentContext);
        initializeComponentContext();
        inject();
    }

    public Hilt_PhoneCodeEntryFragment(String eventHandlerId) {
        super(eventHandlerId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context originalContext = super.getContext();
            componentContext = new FragmentContextWrapper(originalContext, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                    super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, callers get null instead of a wrapper around a null base context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // The cast requires this instance to be a PhoneCodeEntryFragment. Otherwise it throws
            // after injected is already true, so no later call retries.
            PhoneCodeEntryFragment fragment = (PhoneCodeEntryFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new FragmentContextWrapper is made on every call, so views inflated for this fragment
        // resolve their context through the fragment rather than the bare host.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
