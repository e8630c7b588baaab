/*
 * Ties dependency injection to the fragment's attach step. Either onAttach overload first builds a
 * context wrapper, then inject fills the subclass's theme, analytics tracker and browser launcher
 * fields once. inject reads its component from a manager that getComponentManager creates lazily
 * under a lock. getContext and onGetLayoutInflater hand out wrappers around this fragment.
 */
package com.alleria.branch.onboarding.impl.landing;

import app.browser.launcher.BrowserLauncher;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.theme.ThemeMarker;


import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.Preconditions;

/**
 * Base of BranchLandingFragment; inject casts this to BranchLandingFragment, so only that class may extend
 * it.
 */
public abstract class Hilt_BranchLandingFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    /**
     * Created at most once under componentManagerLock; volatile lets the unlocked null check in
     * getComponentManager see a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the flag once, when the wrapper is built; true keeps getContext returning the
     * wrapper after the host context is gone.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * The outer check skips the lock once a manager exists, and the inner check stops two threads
     * that both saw null from each creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private ContextWrapper componentContext;

    /**
     * Only the first call builds the wrapper and reads the flag, so later attaches keep both
     * unchanged.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, before any wrapper exists, or when the wrapper leads back to
        // this same activity; attaching to a different activity fails the check.
        boolean z = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], z);
        initializeComponentContext();
        inject();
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
        // When the flag is false, a fragment with no base context reports null instead of its old
        // wrapper.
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
    public Hilt_BranchLandingFragment(String featureTag) {
        super(featureTag);
    }

    /**
     * Marks itself done before any lookup, so if a lookup throws, later attaches skip injection
     * instead of retrying it.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        FeatureComponent injector = (FeatureComponent) generatedComponent();
        BranchLandingFragment fragment = (BranchLandingFragment) this;
        WalletWidgetComponent appModule = ((FeatureComponent) injector).appModule;
        fragment.appConfiguration = (ThemeMarker) appModule.widgetPreferences.get();
        fragment.eventTracker = appModule.createUserAnalyticsTracker();
        fragment.intentLauncher = (BrowserLauncher) appModule.browserLauncherProvider.get();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper built from this inflater and fragment, so views inflated
        // here get a context tied to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
