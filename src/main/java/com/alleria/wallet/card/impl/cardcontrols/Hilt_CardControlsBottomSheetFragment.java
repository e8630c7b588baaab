/*
 * Gives the card-controls bottom sheet a lazily built dependency component, a wrapped context and
 * one-time field injection when it attaches. Each onAttach overload calls the superclass, then
 * initializeComponentContext, then inject. inject fetches the component through
 * getComponentManager and fills the theme marker, the analytics tracker and the navigator on
 * CardControlsBottomSheetFragment. componentContext is created once and served by getContext,
 * while each inflater gets a new wrapper.
 */
package com.alleria.wallet.card.impl.cardcontrols;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import atm.WalletAtmNavigator;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.theme.ThemeMarker;

import ui.Preconditions;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

public abstract class Hilt_CardControlsBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {

    /**
     * Declared volatile so that a manager assigned under the lock is fully visible to threads that
     * read it without locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    // Used to back getContext().
    private ContextWrapper componentContext;
    /**
     * Set only together with componentContext, so a true value guarantees that the wrapper already
     * exists.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    /**
     *  Creates component manager Override to change the way {@link #getComponentManager()}  is initialized. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Skipped once componentContext is set, so every later call, including those from
            // getContext, keeps the first wrapper and flag.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     *  Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // The second null test inside the lock stops two threads that both passed the outer
            // test from each creating a manager.
            synchronized ((componentManagerLock)) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    // Fills the fragment's injected fields once, from the generated component.
    public void inject() {
        if (!injected) {
            // Set before any lookup, so an exception below leaves it true and no later attach
            // retries injection.
            injected = true;
            Object injector = generatedComponent();
            CardControlsBottomSheetFragment UnsafeCasts = (CardControlsBottomSheetFragment)this;
            WalletWidgetComponent applicationComponent = ((FeatureComponent)injector).appModule;
            UnsafeCasts.appConfiguration = (ThemeMarker)applicationComponent.widgetPreferences.get();
            UnsafeCasts.eventTracker = applicationComponent.createUserAnalyticsTracker();
            // Built with new rather than obtained from the component.
            UnsafeCasts.walletAtmNavigator = new WalletAtmNavigator();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only if no wrapper exists yet, or if the wrapper's activity is the one attaching
        // now.
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], !((componentContext != null) && (FragmentComponentManager.findActivity(componentContext) != activity)));
        initializeComponentContext();
        // When both overloads run for the same attach, these calls find the wrapper built and the
        // flag set, and do nothing.
        inject();
    }

    public Hilt_CardControlsBottomSheetFragment(String name) {
        super(name);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Without an attached context, null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reached with a null base context only when the flag is true, which means the stored
        // wrapper exists and is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper on each call, which inflated views receive as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }
}
