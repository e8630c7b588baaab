/*
 * Hilt base class for the welcome fragment. It keeps a lazily built FragmentComponentManager and
 * one context wrapper created on attach. On the first attach it fills WelcomeFragment's theme
 * marker, analytics tracker and user repository from the FeatureComponent's WalletWidgetComponent.
 * getContext returns the wrapper while attached, and layout inflation is redirected through a
 * fresh FragmentContextWrapper, so views and code see a context linked to this fragment.
 */
package com.alleria.onboarding.base.api.welcome;

import app.theme.ThemeMarker;
import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.lifecycle.ViewModelProvider;
import com.alleria.navigation.api.base.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import ui.Preconditions;

public abstract class Hilt_WelcomeFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseFragment<I, O>
        implements GeneratedComponentManager {

    // ContextWrapper for this Fragment.
    private ContextWrapper componentContext;

    // Component manager for this Fragment, created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    // Whether the getContext() fix is disabled for this Fragment's context.
    private boolean disableGetContextFix;

    // The Fragment's Hilt injected state.
    private boolean injected = false;

    /**
     * Private lock object used only by lazyComponentManager, so no other code can contend for it.
     */
    private final Object componentManagerLock = new Object();

    public Hilt_WelcomeFragment(String mTrackingKey) {
        super(mTrackingKey);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Checks twice: once without the lock, for speed after creation, and once under the lock,
        // so concurrent first callers end up sharing a single manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    // Creates the ContextWrapper once and records whether the getContext() fix is disabled.
    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext(), since the overridden getContext calls back here and would
            // recurse while no wrapper exists.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Returns null while detached unless the getContext() fix is disabled.
    @Override
    public Context getContext() {
        // With no wrapper yet the flag is false, so a fragment that is not attached returns null.
        // If the flag was set true at the first wrap, the existing wrapper is returned even when
        // detached.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored wrapper outlives detach. Reattaching to a different activity makes this
        // false, and the check below fails.
        boolean hasValidComponentContext =
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                hasValidComponentContext);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Hands back a clone whose context is a FragmentContextWrapper over the base inflater and
        // this fragment, instead of the base inflater itself.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    // Sets the Fragment's dependencies from the singleton component, once.
    public void inject() {
        if (!injected) {
            // Flag first: both onAttach overloads call inject, and only the earliest call assigns
            // fields.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // The cast holds only when this object is actually a WelcomeFragment. A different
            // subclass gets ClassCastException.
            WelcomeFragment fragment = (WelcomeFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // The repository comes straight from its provider's get(), with no cast, unlike the
            // theme marker above.
            fragment.userRepository = walletWidgetComponent.userRepository.get();
        }
    }
}
