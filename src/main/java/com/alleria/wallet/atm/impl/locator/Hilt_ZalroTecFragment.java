/*
 * Gives the ZalroTec fragment a lazily built dependency component, a wrapped context and one-time
 * field injection when it attaches. Each onAttach overload calls the superclass first, then
 * initializeComponentContext, then inject. inject reaches the component through
 * getComponentManager and copies six dependencies into ZalroTecFragment's fields. The wrapper made
 * on the first attach is kept in componentContext and served by getContext. onGetLayoutInflater
 * instead builds a new wrapper on every call.
 */
package com.alleria.wallet.atm.impl.locator;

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

import app.browser.launcher.BrowserLauncher;

import app.tokens.ExtraMarker;

import app.passcode.PasscodeVerificationArguments;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

/**
 * Base for ZalroTecFragment that sets up its own component context and fills injected fields
 * when the fragment is first attached.
 */
public abstract class Hilt_ZalroTecFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    /**
     * Written only next to componentContext, so whenever it is true the wrapper already exists. It
     * keeps its default false until the first attach.
     */
    private boolean disableGetContextFix;
    /**
     * Declared volatile so that a thread taking the unlocked path in getComponentManager never
     * sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    // Used to back getContext().
    private ContextWrapper componentContext;
    /**
     * Final and created in the constructor, so it exists before any call to getComponentManager
     * can lock on it.
     */
    private final Object componentManagerLock;
    /**
     * inject sets this before it fills any field. If a provider throws partway through, the flag
     * stays true and later attaches do not retry.
     */
    private boolean injected;

    /**
     *  Creates component manager Override to change the way {@link #getComponentManager()}  is initialized. */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also creates the manager, through getComponentManager.
        return getComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() returns the newly attached host
        // when initializeComponentContext wraps it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Runs only while componentContext is null. The first successful call therefore fixes
            // both the wrapper and the flag, and later attaches reuse them.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     *  Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // The outer test skips the lock once the manager exists. The inner test stops two threads
        // that both saw null from creating two managers, so this method calls
        // createComponentManager at most once.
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
            injected = true;
            // permissionManagerProvider is read from this component directly, while the other
            // lookups go through its appModule.
            FeatureComponent injector = (FeatureComponent) generatedComponent();
            // This cast assumes the only concrete subclass is ZalroTecFragment; any other
            // subclass fails here with ClassCastException.
            ZalroTecFragment UnsafeCasts = (ZalroTecFragment)this;
            WalletWidgetComponent cardEntryViewModule = ((FeatureComponent)injector).appModule;
            UnsafeCasts.appConfiguration = (ThemeMarker)cardEntryViewModule.widgetPreferences.get();
            UnsafeCasts.eventTracker = cardEntryViewModule.createUserAnalyticsTracker();
            UnsafeCasts.intentLauncher = (BrowserLauncher)cardEntryViewModule.browserLauncher.get();
            UnsafeCasts.permissionHandler = (PermissionHandler)((FeatureComponent)injector).permissionManagerProvider.get();
            // The navigator is constructed with new rather than looked up in the component.
            UnsafeCasts.walletAtmNavigator = new atm.WalletAtmNavigator();
            UnsafeCasts.passcodeVerificationArguments = (PasscodeVerificationArguments)cardEntryViewModule.passcodeVerificationArgumentsProvider.get();
        }
    }

    public Hilt_ZalroTecFragment(String fragmentName) {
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
        // A null base context gets here only when the flag is true. That means an earlier attach
        // already built the wrapper, and that stored wrapper is returned.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a fresh FragmentContextWrapper, so views inflated from
        // it get that wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The third argument is false only when a wrapper already exists and findActivity resolves
        // it to an activity other than the one attaching now. A first attach, or a reattach to the
        // same activity, passes.
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], !((componentContext != null) && (FragmentComponentManager.findActivity(componentContext) != activity)));
        initializeComponentContext();
        // If both onAttach overloads run for one attach, the null check and the injected flag make
        // the second pair of calls do nothing.
        inject();
    }
}
