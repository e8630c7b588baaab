/*
 * Supplies CardOrderSelectionFragment with Hilt injection at attach time. It wraps the host
 * context once, builds a FragmentComponentManager lazily under a lock, and copies a theme marker
 * and an analytics tracker from the generated component into the subclass's fields. Both onAttach
 * overloads run initializeComponentContext and then inject, and a flag keeps injection to a single
 * pass. getContext and onGetLayoutInflater hand out FragmentContextWrapper instances tied to this
 * fragment instead of the raw host context.
 */
package com.alleria.wallet.cardactivation.impl.selection;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;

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


public abstract class Hilt_CardOrderSelectionFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created on first need and never reset here. onAttach(Activity) checks a later host activity
     * against it.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set only when the wrapper is made. When true, getContext keeps returning the cached wrapper
     * even after the superclass context becomes null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_CardOrderSelectionFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            // The flag comes from the same base context at the moment the wrapper is built, so it
            // stays fixed for the life of this object.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getFragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getFragmentComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second null check inside the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return getFragmentComponentManager();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before any attach the flag is still false, so a fragment with no base context reports
        // null rather than building a wrapper around nothing.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the casts, so if a cast or lookup throws, later calls do not
            // try again.
            this.injected = true;
            FeatureComponent cardOrderSelectionComponent = (FeatureComponent) generatedComponent();
            // This cast requires the object to be a CardOrderSelectionFragment; any other subclass
            // fails here with ClassCastException.
            CardOrderSelectionFragment cardOrderSelectionFragment = (CardOrderSelectionFragment) this;
            FeatureComponent featureComponent = (FeatureComponent) cardOrderSelectionComponent;
            cardOrderSelectionFragment.appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            cardOrderSelectionFragment.eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // sameActivity turns false only when a wrapper from an earlier attach exists and leads to
        // a different activity than the one now attaching. The flag and message are then passed to
        // ui.Preconditions.a.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        ui.Preconditions.a("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], sameActivity);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the superclass inflater with a fresh FragmentContextWrapper built from
        // that inflater and this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
