/*
 * Supplies LocationPasscodeFragment with its dependencies and a fragment-bound Context. Attaching
 * builds one FragmentContextWrapper and then runs inject(), which takes the lazily created
 * component and fills appConfiguration, eventTracker and contactSupportNavigator on the concrete
 * fragment. getContext and onGetLayoutInflater expose that wrapper. A subclass other than
 * LocationPasscodeFragment would fail the cast in inject().
 */
package com.alleria.onboarding.locations.impl.locationpasscode;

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

import support.ContactSupportNavigator;

import app.passcode4.PasscodeListener;

import ui.Preconditions;

public abstract class Hilt_LocationPasscodeFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and never reset, so it survives detach and
     * re-attach.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Taken from the host context when the wrapper is built, and false until then.
     */
    private boolean disableGetContextFix;
    private boolean injected;

    public Hilt_LocationPasscodeFragment(String str) {
        super(str);
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned while the fix is active; once the fix is
        // disabled, the earlier wrapper is returned instead of null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        // Reached from both onAttach overloads; only the first call does any work.
        if (!this.injected) {
            this.injected = true;
            // The component must implement both PasscodeListener and FeatureComponent, or one of
            // the casts throws ClassCastException during attach; contactSupportNavigator is made
            // with new rather than taken from the component.
            PasscodeListener passcodeListener = (PasscodeListener) generatedComponent();
            ((LocationPasscodeFragment) this).appConfiguration = (ThemeMarker) ((FeatureComponent) passcodeListener).walletWidgetComponent.widgetPreferences.get();
            ((LocationPasscodeFragment) this).eventTracker = ((FeatureComponent) passcodeListener).walletWidgetComponent.createUserAnalyticsTracker();
            ((LocationPasscodeFragment) this).contactSupportNavigator = new ContactSupportNavigator();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates with a FragmentContextWrapper, so inflated views resolve their
        // context through this fragment.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInstance();
    }

    public final FragmentComponentManager componentManagerInstance() {
        // Fast path that skips locking once the manager exists; the lock is taken only while the
        // field still reads null.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching to an activity different from the one the wrapper already holds makes this
        // false, and the state check fails.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
