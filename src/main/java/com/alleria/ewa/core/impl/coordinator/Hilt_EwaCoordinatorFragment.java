package com.alleria.ewa.core.impl.coordinator;

import app.theme.ThemeMarker;

import app.dialog.state.ViewStateMarker;
import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.DialogType;
import app.dialog.state.ViewState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.ewa.flow.EwaCoordinatorMarker;

import app.mvi.BaseViewModel;

import app.browser.launcher.BrowserLauncher;

import app.events2.EventEmitter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import com.alleria.navigation.api.base.CoordinatorFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import app.onboarding.EwaOnboardingNavigator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;





import ui.Preconditions;

/**
 * Base for the coordinator fragment with the same attach, context and injection rules as the other
 * fragment bases, plus abstract view-model, render and effect hooks.
 */
public abstract class Hilt_EwaCoordinatorFragment<
        I extends ParcelableState,
        O extends ParcelableEvent,
        SH extends DialogType,
        VS extends ViewState,
        A,
        E extends ViewStateMarker,
        VM extends BaseViewModel<SH, VS>
        > extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Double-checked locking: the volatile read skips the lock after the first call, and the inner
     * null check keeps the manager from being created twice.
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
        // Context wrapper first, then injection; the component lookup depends on the fragment
        // being attached.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = true;
        // Rejects re-attachment to a different activity, since the cached wrapper and component
        // still refer to the first one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkCondition("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Created only on first attach and reused after that.
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null when not attached unless the fix-disable flag was set, so callers should
        // expect null outside the attached window.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view-model factory is wrapped so injected view models can be built for this
        // fragment.
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public abstract VM getViewModel();


    @Override
    public abstract void renderViewState(VS viewState);

    @Override
    public abstract void handleEffect(E type);

    public Hilt_EwaCoordinatorFragment(String title) {
        super(title);
    }

    public void inject() {
        // Both onAttach overloads call this; the flag keeps the fields from being replaced on the
        // second call.
        if (!this.injected) {
            this.injected = true;
            EwaCoordinatorMarker component = (EwaCoordinatorMarker) generatedComponent();
            // Only valid when the concrete class is EwaCoordinatorFragment.
            EwaCoordinatorFragment fragment = (EwaCoordinatorFragment) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            fragment.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            fragment.ewaOnboardingNavigator = (EwaOnboardingNavigator) singletonComponent.ewaOnboardingNavigatorProvider.get();
            // These two helpers are built directly instead of coming from the singleton component,
            // so each attach of a new fragment gets its own instances.
            fragment.transactionDetailsNavigator = new transactiondetails.TransactionDetailsNavigator();
            fragment.genericNavigator = new app.screen.GenericNavigator();
            fragment.intentLauncher = (BrowserLauncher) singletonComponent.intentLauncherProvider.get();
            fragment.eventHandler = (EventEmitter) singletonComponent.eventHandlerProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see a context that carries this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
