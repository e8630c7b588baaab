package com.alleria.ewa.core.impl.main;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import advance.EwaAdvanceNavigator;
import app.onboarding.EwaOnboardingNavigator;
import payback.ManualPaybackNavigator;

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

/**
 * Base for the main fragment with the same once-only injection and context wrapping as the other
 * fragment bases.
 */
abstract class Hilt_EwaMainFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Volatile field with double-checked locking; at most one manager is ever created.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(android.content.Context context) {
        // The wrapper must exist before inject() builds the component.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A later attach must be to the same activity as the first, or the precondition check
        // fails.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Set only once; after that the first wrapper and flag are kept.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public android.content.Context getContext() {
        // Null before attach unless the fix-disable flag is set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so injected view models can be built for this fragment.
        return super.getDefaultViewModelProviderFactory();
    }

    public Hilt_EwaMainFragment(String deepLinkRoute) {
        super(deepLinkRoute);
    }

    public void inject() {
        // Runs once even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            EwaMainComponent component = (EwaMainComponent) this.generatedComponent();
            // Assumes EwaMainFragment is the only subclass.
            EwaMainFragment fragment = (EwaMainFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
            fragment.ewaAdvanceNavigator = (EwaAdvanceNavigator) singletonComponent.ewaAdvanceNavigatorProvider.get();
            fragment.ewaOnboardingNavigator = (EwaOnboardingNavigator) singletonComponent.ewaOnboardingNavigatorProvider.get();
            fragment.manualPaybackNavigator = (ManualPaybackNavigator) singletonComponent.manualPaybackNavigatorProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that carries this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
