/*
 * Gives EvvaTiaFragment Hilt injection, using the same lazy component manager and context wrapping
 * as the other fragments here. fragmentComponentManager builds one FragmentComponentManager per
 * instance under a lock. getContext and onGetLayoutInflater return FragmentContextWrapper
 * instances rather than the raw host context. On attach, inject pulls three dependencies from the
 * component into the fragment. This includes a PermissionHandler, which the landing fragment does
 * not receive.
 */
package com.alleria.rewards.impl.blocker;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.evvatia.EvvaTiaCallbacks;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;

import app.permissions.PermissionHandler;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_EvvaTiaFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created once from the first non-null host context and never reset here.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so the first null check in fragmentComponentManager can run without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    /**
     * Guards inject so the fragment's fields are assigned only on its first call.
     */
    private boolean injected = false;

    public Hilt_EvvaTiaFragment(String s) {
        super(s);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Only the first caller that finds the field null under the lock creates the manager; every
     * other caller gets that same object.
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
    public Context getContext() {
        // Returns null while there is no host context and the fix is not disabled. The flag can
        // only turn true once a wrapper exists, and then that wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            // The flag is captured from the same context as the wrapper and is not re-read on
            // later calls.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Detects a second attach to a different activity; before the first attach there is no
        // wrapper, so the check passes.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.check("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach(Context) skips the activity check and relies on the injected flag to avoid
        // repeat injection.
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // Set before the casts and lookups, so even a call that throws part-way is not
            // repeated.
            this.injected = true;
            // The component object must also be a FeatureComponent, because the next lines read
            // its fields through that type.
            EvvaTiaCallbacks evvaTiaCallbacks = (EvvaTiaCallbacks) generatedComponent();
            // Assumes this instance is a EvvaTiaFragment; any other subclass fails here
            // with ClassCastException.
            EvvaTiaFragment evvaTiaFragment = (EvvaTiaFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) evvaTiaCallbacks;
            // Both the theme configuration and the analytics tracker come from this appModule
            // component.
            WalletWidgetComponent walletWidgetComponent = featureComponent.appModule;
            evvaTiaFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            evvaTiaFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // Unlike the other two values, the permission handler comes from the feature
            // component's own provider, not from appModule.
            evvaTiaFragment.permissionHandler = (PermissionHandler) featureComponent.permissionHandlerProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Gives each inflater clone its own new wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the superclass factory unchanged.
        return super.getDefaultViewModelProviderFactory();
    }
}
