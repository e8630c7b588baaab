package com.alleria.ewa.advance.impl.confirmation;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.passcode.PasscodeVerificationArguments;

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

/**
 * Base for the confirmation fragment that wires its dependencies from a per-fragment component and
 * wraps its context so later lookups go through that component.
 */
public abstract class Hilt_EwaConfirmationFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override // app.hilt.GeneratedComponentManager
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Double-checked locking: the volatile field lets readers skip the lock once set, and the
     * second null check inside the lock keeps two threads from each creating a manager.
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
    public void onAttach(Context context) {
        // The context wrapper must exist before inject() runs, because building the component
        // needs the fragment attached to a context.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // A second attach is allowed only to the same activity; a different activity means the
        // fragment outlived its host, and the held component would point at the old one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Built once per fragment instance; later attaches keep the first wrapper, which is why
        // the activity check above matters.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null like a plain fragment unless the
        // fix-disable flag was set, in which case the cached wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this fragment can receive injected
        // dependencies.
        return super.getDefaultViewModelProviderFactory();
    }

    public Hilt_EwaConfirmationFragment(String screenName) {
        super(screenName);
    }

    public void inject() {
        // Guard so the two onAttach overloads, which both call inject(), fill the fields only
        // once.
        if (!this.injected) {
            this.injected = true;
            FeatureComponent component = (FeatureComponent) generatedComponent();
            // This cast assumes EwaConfirmationFragment is the only subclass; any other subclass
            // fails here with ClassCastException.
            EwaConfirmationFragment fragment = (EwaConfirmationFragment) this;
            WalletWidgetComponent singletonComponent = component.singletonComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
            fragment.passcodeVerificationArguments = (PasscodeVerificationArguments) singletonComponent.passcodeVerificationArgumentsProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that carries this fragment, so views can reach the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
