/*
 * Wires a RaltaRel fragment into Hilt's dependency graph. On attach, it wraps the host context
 * once and then fills the fragment's fields from the component. Both onAttach overloads run
 * initializeComponentContext and then inject, and the injected flag stops the second call from
 * repeating the work. The component manager is built lazily under a lock and shared by
 * generatedComponent and componentManager. getContext and onGetLayoutInflater hand out the
 * FragmentContextWrapper, so callers never get the raw host context.
 */
package com.alleria.account.updateaddress.impl.raltarel;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.theme.ThemeMarker;

import address.VerifiedAddressComponent;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_RaltaRelFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile, so a thread that sees a non-null value in the unlocked check of
     * fragmentComponentManager also sees the fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set only in initializeComponentContext, right after componentContext is built, so whenever
     * this is true the wrapper already exists.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so fields are filled once, even though both onAttach overloads call it on the
     * same attach.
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
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check under componentManagerLock stops two threads that both saw null from each
        // creating one.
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
        // Passes on a first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to this same activity; reattaching to a different activity fails the check.
        boolean bl = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], bl);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_RaltaRelFragment(String name) {
        super(name);
        this.injected = false;
    }

    private final void initializeComponentContext() {
        // Builds the wrapper only once, so later attaches keep the first wrapper; that is why
        // onAttach(Activity) compares activities.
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
        // With the fix flag true and the fragment detached, this returns the wrapper from the
        // earlier attach rather than null.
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
        // Goes through fragmentComponentManager, which creates the manager on first use if no
        // earlier call has.
        Object object = this.generatedComponent();
        // The casts assume the component is also a FeatureComponent and this instance is a
        // RaltaRelFragment; anything else throws ClassCastException.
        VerifiedAddressComponent raltaRelComponent = (VerifiedAddressComponent)object;
        RaltaRelFragment raltaRelFragment = (RaltaRelFragment)this;
        RaltaRelFragment raltaRelFragment2 = (RaltaRelFragment)this;
        FeatureComponent featureComponent = (FeatureComponent)raltaRelComponent;
        WalletWidgetComponent appModule = featureComponent.appModule;
        // widgetPreferences is read through get() and cast to ThemeMarker before assignment.
        raltaRelFragment.appConfiguration = (ThemeMarker)appModule.widgetPreferences.get();
        raltaRelFragment2.eventTracker = appModule.createUserAnalyticsTracker();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the parent inflater, so views inflated here get the wrapper
        // as their context while the parent inflater is left as it was.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
