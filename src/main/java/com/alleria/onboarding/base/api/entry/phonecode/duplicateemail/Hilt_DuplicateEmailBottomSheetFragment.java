/*
 * Gives a duplicate-email bottom sheet access to its Dagger/Hilt component and fills its fields
 * from it. Both onAttach overloads first build a FragmentContextWrapper around the host context
 * and then inject, so either entry point leaves the sheet usable. The component manager is created
 * lazily, once, and every lookup of the component goes through it. The wrapper is what getContext
 * returns and what layout inflation is cloned with. As a result, everything the sheet creates sees
 * a fragment-scoped context instead of the raw activity.
 */
package com.alleria.onboarding.base.api.entry.phonecode.duplicateemail;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;


public abstract class Hilt_DuplicateEmailBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Marked volatile because it is read outside the lock by the fast path of
     * lazyComponentManager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * False by default and only fixed once the wrapper is built. It decides whether getContext may
     * return the wrapper when the base context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * A one-shot flag: whichever onAttach overload runs first performs injection, and later calls
     * skip it.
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
        // Checked again inside the lock, so two racing callers cannot each create a manager.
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
        // With no wrapper yet the check passes. A wrapper tied to a different activity means this
        // sheet instance is being reattached elsewhere, and checkState receives false.
        boolean componentContextIsCurrentContext = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0], componentContextIsCurrentContext);
        initializeComponentContext();
        inject();
    }

    public Hilt_DuplicateEmailBottomSheetFragment(String eventHandlerId) {
        super(eventHandlerId);
    }

    /**
     * Builds the wrapper only on first use, so repeated attaches reuse the same wrapper object.
     */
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
        // With the fix active, a detached sheet reports null, matching the base class instead of
        // exposing a stale wrapper.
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
            // The cast requires this instance to be a DuplicateEmailBottomSheetFragment. The
            // fields it assigns are declared there, not on this base.
            DuplicateEmailBottomSheetFragment fragment = (DuplicateEmailBottomSheetFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            // The tracker comes from a factory method on the widget component, while the
            // configuration comes from a provider.
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment-bound wrapper, so their context lookups go through
        // this sheet.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
