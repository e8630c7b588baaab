/*
 * Provides Hilt wiring for a bottom-sheet fragment that must, at runtime, be a
 * ContactSupportBottomSheetFragment. On attach, it builds one context wrapper tied to this
 * fragment. It then fills three fields from the feature component supplied by a
 * FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater return
 * contexts that wrap this fragment. Null checks and the injected flag let both onAttach overloads
 * run without repeating work.
 */
package com.alleria.support.impl.bottomsheet;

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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;


import app.wrapper.TypedHolder;

public abstract class Hilt_ContactSupportBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created once, on first attach or getContext, then reused; onAttach(Activity) compares its
     * activity against the one now attached.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile combined with the lock below makes lazy creation double-checked, so concurrent
     * callers share one fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Taken from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper without a host context.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject, which both onAttach overloads call.
     */
    private boolean injected = false;

    public Hilt_ContactSupportBottomSheetFragment(final String screenName) {
        super(screenName);
    }


    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The inner check stops a second thread that passed the outer check from
                    // creating another manager.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        boolean b = true;
        // Only a repeat attach with an existing wrapper is checked; the wrapper's activity must be
        // the very instance passed now.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            b = false;
        }
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], b);
        this.initializeComponentContext();
        this.inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Reads super.getContext since the overridden getContext calls this method and would
            // recurse while the wrapper is null.
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the host context is null and the flag is off, null is returned, as an unattached
        // fragment would, rather than the wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Unlike the other screens, the component is cast straight to FeatureComponent; a
            // component of another type throws ClassCastException.
            final Object blockerPayload = this.generatedComponent();
            // The concrete instance must be a ContactSupportBottomSheetFragment, or this cast
            // throws.
            final ContactSupportBottomSheetFragment contactSupportBottomSheetFragment = (ContactSupportBottomSheetFragment)this;
            final WalletWidgetComponent appModule = ((FeatureComponent)blockerPayload).appModule;
            contactSupportBottomSheetFragment.appConfiguration = (ThemeMarker)appModule.widgetPreferences.get();
            contactSupportBottomSheetFragment.eventTracker = appModule.createUserAnalyticsTracker();
            // The support helper is built by a factory call, paired with the fixed value 17 and
            // stored as hasUnreadMessages.
            contactSupportBottomSheetFragment.hasUnreadMessages = new TypedHolder(appModule.createSupportHelper(), 17);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapping this fragment rather than the inflater's original
        // context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
