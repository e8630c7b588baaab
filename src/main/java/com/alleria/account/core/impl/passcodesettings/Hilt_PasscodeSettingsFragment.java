/*
 * Wires the passcode settings fragment into dependency injection through a fixed sequence. Each
 * onAttach overload first builds a FragmentContextWrapper around the host context, then fills the
 * subclass's configuration, event tracker and toast fields from the singleton component reached
 * through the generated component. The component manager behind generatedComponent is created
 * lazily and at most once. Afterwards, getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances, so anything resolved through the fragment sees the wrapped
 * context.
 */
package com.alleria.account.core.impl.passcodesettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import config.AppConfiguration;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.comparisontable.ToastPresenter;
import ui.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

/**
 * Base for the passcode settings fragment (Account tab): owns the wrapped context, the component manager and
 * one-time field injection.
 */
public abstract class Hilt_PasscodeSettingsFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built from the host context on the first attach and reused afterwards, including after
     * detach when the get-context fix is disabled.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile, so any thread that reads a non-null value also sees the fully built manager from
     * the double-checked creation below.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Guards inject so that the injection body runs at most once, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips the lock on later calls; the second check under the lock stops
        // two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_PasscodeSettingsFragment(String str) {
        super(str);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when the existing wrapper still
        // resolves to this same activity; a different activity means the instance outlived its
        // host.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, so the flag stays fixed for the life of the
            // instance.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment answers null like a plain fragment; because the flag starts false,
        // no wrapper is ever built around a null base context before the first attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Once the flag is true, the cached wrapper is returned even when the base fragment has no
        // context.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before any field is filled, so the body runs at most once per
            // instance.
            this.injected = true;
            FeatureComponent component = (FeatureComponent) generatedComponent();
            // This cast requires the concrete instance to be a PasscodeSettingsFragment; any other
            // subclass fails here with ClassCastException.
            PasscodeSettingsFragment fragment = (PasscodeSettingsFragment) this;
            WalletWidgetComponent singletonComponent = component.singletonComponent;
            fragment.appConfiguration = (AppConfiguration) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
            fragment.toast = (ToastPresenter) singletonComponent.toastProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper bound to this fragment is made on each call, so views inflated through
        // the cloned inflater get the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
