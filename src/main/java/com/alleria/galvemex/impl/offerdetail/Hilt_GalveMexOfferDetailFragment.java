/*
 * Supplies the offer detail fragment with its dependencies on attach. Each onAttach overload
 * builds the context wrapper if needed, then inject fills the theme, analytics tracker and browser
 * launcher fields a single time. The component used by inject comes from a component manager
 * created once on demand under a lock. getContext and the layout inflater expose wrappers tied to
 * this fragment.
 */
package com.alleria.galvemex.impl.offerdetail;

import market.BenefitsMarketplaceOfferDetailFragment_GeneratedInjector;

import app.browser.launcher.BrowserLauncher;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.theme.ThemeMarker;

import dagger.hilt.android.flags.FragmentGetContextFix;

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
 * Base for GalveMexOfferDetailFragment; inject requires this to be that subclass.
 */
public abstract class Hilt_GalveMexOfferDetailFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    /**
     * Volatile field read without the lock in getComponentManager, so it must be fully built
     * before it becomes visible.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set once alongside the wrapper; false makes getContext return null whenever the base context
     * is null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads reach inject, so this flag keeps the fields from being set more than
     * once.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * The lock is taken only while the manager is still null, and the second check inside it stops
     * a second manager being made.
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
     * Does its work only while no wrapper exists, so the first attach fixes both the wrapper and
     * the flag.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or the existing wrapper resolves to the attaching
        // activity; a different activity fails the check.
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
        // If the base context is gone and the flag is false, the fragment reports no context at
        // all.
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
    public Hilt_GalveMexOfferDetailFragment(String featureTag) {
        super(featureTag);
    }

    /**
     * The early flag assignment means a failed lookup is not retried; the fields it did not reach
     * stay unset.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The component is cast to BenefitsMarketplaceOfferDetailFragment_GeneratedInjector and
        // then to FeatureComponent, so it must implement both.
        BenefitsMarketplaceOfferDetailFragment_GeneratedInjector injector = (BenefitsMarketplaceOfferDetailFragment_GeneratedInjector) generatedComponent();
        GalveMexOfferDetailFragment fragment = (GalveMexOfferDetailFragment) this;
        WalletWidgetComponent appModule = ((FeatureComponent) injector).appModule;
        fragment.appConfiguration = (ThemeMarker) appModule.widgetPreferences.get();
        fragment.eventTracker = appModule.createUserAnalyticsTracker();
        fragment.intentLauncher = (BrowserLauncher) appModule.browserLauncherProvider.get();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper of it and this fragment, so inflated views get a
        // context tied to this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
