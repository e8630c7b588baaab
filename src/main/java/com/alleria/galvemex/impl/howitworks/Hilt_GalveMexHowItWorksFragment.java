/*
 * Wires the GalveMex how-it-works fragment into Hilt, filling three fields on first attach: the
 * theme configuration, an analytics tracker and a browser launcher. Both onAttach overloads build
 * the FragmentContextWrapper if it is missing and then call inject, which the injected flag limits
 * to one run. The component comes from a FragmentComponentManager that is created lazily under
 * componentManagerLock and reused afterwards. getContext and onGetLayoutInflater return the
 * wrapper rather than the host context.
 */
package com.alleria.galvemex.impl.howitworks;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import guide.BenefitsMarketplaceHowItWorksComponent;

import app.browser.launcher.BrowserLauncher;

import ui.Preconditions;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GalveMexHowItWorksFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile, so the unlocked read in fragmentComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Only assigned together with componentContext, so a true value implies the wrapper exists.
     */
    private boolean disableGetContextFix;
    /**
     * Keeps injection to a single run across both onAttach overloads.
     */
    private boolean injected;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The outer null check lets later calls skip the lock; the re-check inside it stops a
        // second manager from replacing the first.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A non-null wrapper that resolves to another activity means the fragment was reattached
        // elsewhere, and the state check fails.
        boolean bl = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], bl);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_GalveMexHowItWorksFragment(String name) {
        super(name);
        this.injected = false;
    }

    private final void initializeComponentContext() {
        // Runs its body only the first time; later calls keep the first wrapper and the first flag
        // value.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // A detached fragment reaches this line only when the fix flag is true, and by then the
        // earlier wrapper exists and is returned.
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Calling generatedComponent here creates the component manager if nothing has done so
        // yet.
        Object object = this.generatedComponent();
        BenefitsMarketplaceHowItWorksComponent galveMexHowItWorksComponent = (BenefitsMarketplaceHowItWorksComponent)object;
        GalveMexHowItWorksFragment galveMexHowItWorksFragment = (GalveMexHowItWorksFragment)this;
        GalveMexHowItWorksFragment galveMexHowItWorksFragment2 = (GalveMexHowItWorksFragment)this;
        GalveMexHowItWorksFragment galveMexHowItWorksFragment3 = (GalveMexHowItWorksFragment)this;
        // The component must implement BenefitsMarketplaceHowItWorksComponent and
        // FeatureComponent; if it does not, these casts throw ClassCastException.
        FeatureComponent featureComponent = (FeatureComponent)galveMexHowItWorksComponent;
        WalletWidgetComponent appModule = featureComponent.appModule;
        galveMexHowItWorksFragment.appConfiguration = (ThemeMarker)appModule.widgetPreferences.get();
        galveMexHowItWorksFragment2.eventTracker = appModule.createUserAnalyticsTracker();
        // browserLauncher is read through get() and cast to BrowserLauncher before it is stored as
        // intentLauncher.
        BrowserLauncher browserLauncher = (BrowserLauncher)appModule.browserLauncher.get();
        galveMexHowItWorksFragment3.intentLauncher = browserLauncher;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get the wrapper as their context, and the parent
        // inflater keeps its own.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
