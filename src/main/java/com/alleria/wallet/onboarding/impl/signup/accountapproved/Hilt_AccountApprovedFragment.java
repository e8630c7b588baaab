/*
 * Builds a dependency component lazily for the account-approved screen and fills that screen's
 * fields from it when the fragment attaches. Either onAttach overload wraps the host context once
 * in a FragmentContextWrapper and then calls inject, which copies a theme marker, an analytics
 * tracker and a support navigator into AccountApprovedFragment. getContext and onGetLayoutInflater
 * return wrapped contexts, so code using them reaches the fragment's component. The component
 * manager, the context wrapper and the injected flag are each set at most once per instance.
 */
package com.alleria.wallet.onboarding.impl.signup.accountapproved;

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

import support.ContactSupportNavigator;

import approved.AccountApprovedComponent;

import ui.Preconditions;

/**
 * Subclasses must be AccountApprovedFragment, because inject casts this to that type; the state
 * and event type parameters go straight through to BaseFragment.
 */
public abstract class Hilt_AccountApprovedFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    
    /**
     * Volatile so that a manager built under the lock is seen fully built by threads that read it
     * without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    
    /**
     * Built on the first attach or the first getContext while attached, then reused, so getContext
     * hands back the same wrapper object each time.
     */
    private ContextWrapper componentContext;
    
    private boolean disableGetContextFix;
    
    /**
     * A private lock object, so no outside code can hold or contend on it.
     */
    private final Object componentManagerLock = new Object();
    
    /**
     * Guards inject, because both onAttach overloads call it on the same instance.
     */
    private boolean injected = false;
    
    public Hilt_AccountApprovedFragment(String name) {
        super(name);
    }
    
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }
    
    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked: once the manager is set, the unlocked read skips the lock, and the
        // second read stops two racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    /**
     * Overridable hook; fragmentComponentManager calls it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    @Override
    public void onAttach(Context context) {
        // The base attach runs first, so super.getContext() is non-null when the wrapper is built
        // from it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
    
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // The flag is read from the same base context in the same step as the wrapper, so the
            // two never come from different hosts.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The first request for the component also builds the manager.
        return fragmentComponentManager().generatedComponent();
    }
    
    /**
     * Once detached, reports no context unless the context fix is disabled.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Builds the wrapper if it is not there yet, so a non-null result is always the cached
        // wrapper and never the raw host context.
        initializeComponentContext();
        return componentContext;
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach the cached wrapper is still null and the check passes; on a later
        // attach, the activity behind the cached wrapper must be the same object as the one passed
        // in.
        ContextWrapper wrapper = componentContext;
        // A retained fragment must not be re-attached to a different activity.
        boolean z = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get, as their context, a FragmentContextWrapper built
        // from the base inflater and this fragment, rather than the bare host.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }
    
    /**
     * Fills the fragment's injected fields from the generated component, once.
     */
    public void inject() {
        if (!injected) {
            // The flag is set before the lookups, so if one of them throws, later calls still skip
            // injection.
            injected = true;
            AccountApprovedComponent component = (AccountApprovedComponent) generatedComponent();
            AccountApprovedFragment accountApprovedFragment = (AccountApprovedFragment) this;
            // The component is cast to FeatureComponent to reach its walletWidgetComponent; a
            // component of any other type fails this cast.
            WalletWidgetComponent appModule = ((FeatureComponent) component).walletWidgetComponent;
            // The theme marker comes from a provider, the tracker comes from a method call made on
            // each injection, and the navigator is created here with new rather than taken from
            // the component.
            accountApprovedFragment.appConfiguration = (ThemeMarker) appModule.widgetPreferencesProvider.get();
            accountApprovedFragment.eventTracker = appModule.createUserAnalyticsTracker();
            accountApprovedFragment.contactSupportNavigator = new ContactSupportNavigator();
        }
    }
}
