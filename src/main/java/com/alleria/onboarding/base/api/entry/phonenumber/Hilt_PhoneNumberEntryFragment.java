/*
 * Binds a phone-number entry fragment to its Dagger/Hilt component and injects its theme
 * configuration and analytics tracker. The order on attach is: call the base onAttach, wrap the
 * now-available host context, then inject. Both onAttach overloads follow it, and a flag keeps
 * injection to a single pass. The component manager is built lazily under a lock and serves every
 * generatedComponent call. getContext and the layout inflater expose the wrapper instead of the
 * host context.
 */
package com.alleria.onboarding.base.api.entry.phonenumber;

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


public abstract class Hilt_PhoneNumberEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile pairs with the lock below so the lazily created manager is safely published to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Only meaningful after the wrapper exists. Before that it reads false, and getContext yields
     * null for a null base context.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Ensures fields are written once even though two onAttach overloads both call inject.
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
        // The first, lock-free null check avoids synchronizing on every component lookup once the
        // manager exists.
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
        // Example: attached to activity A, the wrapper resolves to A. A second attach to A passes,
        // but a second attach to a different activity B makes this false.
        boolean componentContextIsCurrentContext = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0], componentContextIsCurrentContext);
        initializeComponentContext();
        inject();
    }

    public Hilt_PhoneNumberEntryFragment(String eventHandlerId) {
        super(eventHandlerId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // The base class context is read here because the overridden getContext would return
            // this wrapper itself.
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
        // Returns null rather than the wrapper when the fragment has no base context and the fix
        // is not disabled.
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
            // This cast to PhoneNumberEntryFragment is where the wiring assumes the concrete
            // subclass; any other subclass fails here.
            PhoneNumberEntryFragment fragment = (PhoneNumberEntryFragment) this;
            // The provider's value is cast to ThemeMarker before being stored in the subclass
            // field.
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a fresh fragment-bound wrapper, so inflated views reach the
        // fragment-scoped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
