/*
 * Ties an organization search fragment to its dependency graph and fills its theme marker,
 * analytics tracker, auth handler and deep link dispatcher. Attaching builds a context wrapper
 * once and then injects once, reading those values from the wallet widget component reached
 * through the fragment's component. The component manager is created lazily and shared by
 * generatedComponent and componentManager. getContext and onGetLayoutInflater return wrappers that
 * pair the host context with this fragment.
 */
package com.alleria.onboarding.signup.impl.orgsearch;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import auth.AuthHandler;

import app.onboarding.Callback;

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

import ui.Preconditions;

import app.deeplinkapi.DeepLinkDispatcher;

public abstract class Hilt_OrganizationSearchFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Assigned only while null, so it keeps the first host's wrapper for the life of the instance.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a manager built under the lock is seen fully constructed by threads reading it
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    /**
     * Flag that turns repeat inject calls into no-ops.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach has run, so super.getContext() is the host here; both this step and
        // inject are idempotent, so a second attach callback adds no work.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already created context wrapper must belong to the activity being attached.
        boolean isContextSet = componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity;
        // Passes when no wrapper exists yet or the stored one belongs to this activity; a retained
        // instance reattached elsewhere fails.
        Preconditions.check(
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.", new Object[0], isContextSet);
        initializeComponentContext();
        inject();
    }

    public Hilt_OrganizationSearchFragment(String str) {
        super(str);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null while unattached unless the fix flag is set, in which case the wrapper
        // built earlier is returned.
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

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both Callback and FeatureComponent, and this must be an
            // OrganizationSearchFragment, or a ClassCastException follows.
            Callback callback = (Callback) generatedComponent();
            OrganizationSearchFragment organizationSearchFragment = (OrganizationSearchFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) callback).walletWidgetComponent;
            // Providers are read once here; eventTracker comes from a method call instead of a
            // provider.
            organizationSearchFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            organizationSearchFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            organizationSearchFragment.authHandler = (AuthHandler) walletWidgetComponent.authHandler.get();
            organizationSearchFragment.deepLinkDispatcher = (DeepLinkDispatcher) walletWidgetComponent.walletWidgetStore.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see a context wrapping the original inflater
        // and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
