/*
 * Sets up dependency injection for BillPayGuideFragment, the concrete subclass that inject casts
 * this to. On attach, the base context is wrapped once in a FragmentContextWrapper, and then
 * inject fills the theme configuration, event tracker, toast presenter and passcode verification
 * arguments from the WalletWidgetComponent reached through the FeatureComponent. That component
 * comes from a FragmentComponentManager that is created lazily under a lock. The same wrapper is
 * what getContext hands out, and a second wrapper is used to clone the layout inflater.
 */
package com.alleria.wallet.managefunds.impl.billpayguide;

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

import app.comparisontable.ToastPresenter;

import ui.Preconditions;

public abstract class Hilt_BillPayGuideFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and reused afterwards; when it is non-null it also
     * shows that an earlier attach happened, which onAttach(Activity) relies on to compare
     * activities.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix at the moment the wrapper is first created; while it is
     * false, getContext returns null once the base context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * Declared volatile so that a thread passing the unlocked null check in componentManager sees
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Keeps inject to one run even though both onAttach overloads call it and attach can repeat.
     */
    private boolean injected;

    public Hilt_BillPayGuideFragment(String s) {
        super(s);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Uses double-checked locking: the outer check skips the lock after the first call, and the
     * inner check stops two racing threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Case trace: with no base context and the flag false, the result is null. With no base
        // context and the flag true, or with a base context present, it falls through and returns
        // the wrapper, creating it first if needed.
        if (super.getContext() == null) {
            if (!this.disableGetContextFix) {
                return null;
            }
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        final boolean attachedToSameActivity;
        // For example, the first attach has no wrapper yet, so the check passes; a later attach to
        // activity B while the wrapper still resolves to activity A passes false.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            attachedToSameActivity = false;
        }
        else {
            attachedToSameActivity = true;
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], attachedToSameActivity);
        // The wrapper is built before inject, so getContext already returns it while the fields
        // are being filled.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a FragmentContextWrapper tied to this fragment
        // as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public void inject() {
        if (!this.injected) {
            // Set before any lookup, so if a lookup throws partway, the flag stays true and a
            // later attach does not retry.
            this.injected = true;
            // Fields are filled straight from the singleton component's providers.
            FeatureComponent component = (FeatureComponent) this.generatedComponent();
            // Throws ClassCastException unless the runtime class is BillPayGuideFragment; each
            // provider's get result is also cast to the type of the field it fills.
            BillPayGuideFragment fragment = (BillPayGuideFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.appConfigurationProvider.get();
            fragment.eventTracker = walletWidgetComponent.eventTracker();
            fragment.toast = (ToastPresenter) walletWidgetComponent.toastProvider.get();
            fragment.passcodeVerificationArguments = (PasscodeVerificationArguments) walletWidgetComponent.passcodeVerificationArgumentsProvider.get();
        }
    }
}
