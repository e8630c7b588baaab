/*
 * Gives the card entry fragment a lazily built dependency component, a wrapped context and
 * one-time field injection on attach. Each onAttach overload calls the superclass, then
 * initializeComponentContext, then inject. inject fetches the component through
 * getComponentManager and fills only the theme marker and the analytics tracker on
 * CardEntryFragment. The first wrapper is kept for getContext, while each layout inflater is
 * cloned around a new one.
 */
package com.alleria.wallet.card.impl.welravo.entry;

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

public abstract class Hilt_CardEntryFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    /**
     * Stays false until the first attach and is written only alongside componentContext, so when
     * it is true the wrapper exists.
     */
    private boolean disableGetContextFix;
    // Used to back getContext().
    private ContextWrapper componentContext;
    /**
     * Declared volatile so that the unlocked read in getComponentManager sees a manager only after
     * it is fully constructed.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected;
    /**
     * Final and made in the constructor, so it exists before any thread locks on it.
     */
    private final Object componentManagerLock;

    /**
     *  Creates component manager Override to change the way {@link #getComponentManager()}  is initialized. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only while componentContext is null, so later attaches and getContext calls
            // reuse the first wrapper and flag.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     *  Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // The fast path skips locking once the manager exists, and the repeated test under the
        // lock keeps creation to a single manager.
        if (componentManager == null) {
            synchronized ((componentManagerLock)) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    // Fills the fragment's injected fields once, from the generated component.
    public void inject() {
        if (!injected) {
            // Set before the lookups, so an exception in a provider leaves it true and a later
            // attach does not repeat injection.
            injected = true;
            Object injector = generatedComponent();
            CardEntryFragment UnsafeCasts = (CardEntryFragment)this;
            WalletWidgetComponent cardEntryViewModule = ((FeatureComponent)injector).appModule;
            UnsafeCasts.appConfiguration = (ThemeMarker)cardEntryViewModule.widgetPreferences.get();
            // The tracker comes from a factory method on the component rather than from a provider
            // field.
            UnsafeCasts.eventTracker = cardEntryViewModule.createUserAnalyticsTracker();
        }
    }

    public Hilt_CardEntryFragment(String fragmentName) {
        super(fragmentName);
        componentManagerLock = new Object();
        injected = false;
    }

    @Override
    public Context getContext() {
        // Without an attached context, null is returned unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // A null base context gets here only when the flag is true, in which case the wrapper was
        // built earlier and is returned as is.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Nothing is cached, so each call produces its own wrapper for inflated views.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check's condition is false only if a wrapper already exists and belongs to an
        // activity other than the one attaching now.
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], !((componentContext != null) && (FragmentComponentManager.findActivity(componentContext) != activity)));
        initializeComponentContext();
        // If the other overload already ran for this attach, these calls change nothing.
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }
}
