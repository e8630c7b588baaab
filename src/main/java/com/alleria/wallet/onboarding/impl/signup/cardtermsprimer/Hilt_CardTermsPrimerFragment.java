/*
 * Base for the card-terms-primer screen: it supplies dependencies and a wrapped context to
 * CardTermsPrimerFragment. Attaching builds a FragmentContextWrapper, then inject pulls the
 * screen's component from a lazily created FragmentComponentManager. From that component's
 * WalletWidgetComponent it fills appConfiguration, eventTracker and intentLauncher, once per
 * instance. getContext and onGetLayoutInflater then expose the wrapper to callers and inflated
 * views.
 */
package com.alleria.wallet.onboarding.impl.signup.cardtermsprimer;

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

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.browser.launcher.BrowserLauncher;

import app.cardterms.CardTermsPrimerComponent;

import ui.Preconditions;

public abstract class Hilt_CardTermsPrimerFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked fast path in fragmentComponentManager never observes a
     * half-constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Set on the first inject call; both onAttach overloads call inject, and this turns the second
     * call into a no-op.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Returns the cached manager without locking when present; otherwise it creates one under the
     * lock, rechecking there so concurrent first callers share a single instance.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        if (componentManager != null) {
            return componentManager;
        }
        synchronized (componentManagerLock) {
            if (componentManager == null) {
                componentManager = createComponentManager();
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Marked before resolving the component, so a repeated attach never reassigns the
            // three fields.
            injected = true;
            CardTermsPrimerComponent component = (CardTermsPrimerComponent) generatedComponent();
            CardTermsPrimerFragment fragment = (CardTermsPrimerFragment) this;
            // Reaches the singleton WalletWidgetComponent through the FeatureComponent view of the
            // screen component; each provider result is cast to the field's type.
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).walletWidgetComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.eventTracker = singletonComponent.eventTracker();
            // Unlike the appConfiguration and eventTracker fields, intentLauncher is set here only
            // on the concrete card-terms fragment, cast to BrowserLauncher.
            fragment.intentLauncher = (BrowserLauncher) singletonComponent.intentLauncherProvider.get();
        }
    }

    public Hilt_CardTermsPrimerFragment(String layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Runs once: the wrapper and the disable flag both come from the host context seen on
            // the first call and are not refreshed later.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when detached, unless the disable flag read at initialization is set, in
        // which case the earlier wrapper is still returned.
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

    @Override
    public void onAttach(Activity activity) {
        boolean b = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Detects a second attach to a different activity: an existing wrapper whose activity
        // differs from the argument makes b false; the first attach always leaves it true.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a FragmentContextWrapper built from the inflater and this
        // fragment rather than the parent inflater's context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
