/*
 * Attaches a persona fragment to its Dagger/Hilt component and injects configuration, an analytics
 * tracker and a permission handler. On either onAttach overload it wraps the host context and then
 * injects, with a flag that limits injection to one pass. The component manager is created on
 * first request under a lock and is the only source for generatedComponent. The same wrapper backs
 * getContext and the cloned layout inflater, so the fragment and its views share one
 * fragment-scoped context.
 */
package com.alleria.onboarding.base.api.persona;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.permissions.PermissionHandler;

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


public abstract class Hilt_PersonaFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so threads taking the unlocked path in lazyComponentManager never see a partly
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Computed alongside the wrapper. Until the first attach it stays false, which makes
     * getContext return null when the base context is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads, or a later attach, reach inject.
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
        // Double-checked locking: at most one manager is ever created, and later calls return it
        // without locking.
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
        // Passes when no wrapper exists yet or when the wrapper still resolves to the same
        // activity. Reuse across activities gives checkState false.
        boolean componentContextIsCurrentContext = contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0], componentContextIsCurrentContext);
        initializeComponentContext();
        inject();
    }

    public Hilt_PersonaFragment(String eventHandlerId) {
        super(eventHandlerId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context originalContext = super.getContext();
            // The wrapper is built once and kept, so later attaches reuse the first host context
            // it wrapped.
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
        // A fragment with no base context answers null here unless the fix has been disabled.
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
            // The cast requires this instance to be a PersonaFragment, since all three assigned
            // fields live there.
            PersonaFragment fragment = (PersonaFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // Unlike the tracker and configuration, which come from the widget component, the
            // permission handler comes from a provider held directly on the feature component.
            fragment.permissionHandler = (PermissionHandler) featureComponent.permissionManagerProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation gets its own fragment-bound wrapper, so views created for this fragment
        // resolve their context through it.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
