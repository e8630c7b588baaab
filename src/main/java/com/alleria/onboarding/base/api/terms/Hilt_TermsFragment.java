/*
 * Hilt base class for the terms fragment. It lazily creates one FragmentComponentManager, wraps
 * the host context on attach, and on the first attach injects three fields of TermsFragment from
 * the WalletWidgetComponent reached through FeatureComponent. These fields are a ThemeMarker, an
 * analytics tracker and a BrowserLauncher. Both onAttach overloads build the wrapper before
 * calling inject, and a flag keeps the field assignments to a single run per instance.
 */
package com.alleria.onboarding.base.api.terms;

import app.theme.ThemeMarker;
import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.browser.launcher.BrowserLauncher;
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

public abstract class Hilt_TermsFragment<I extends ParcelableState, O extends ParcelableEvent>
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
     * Monitor for creating componentManager. It is private, so only this class synchronizes on it.
     */
    private final Object componentManagerLock = new Object();

    public Hilt_TermsFragment(String mTrackingKey) {
        super(mTrackingKey);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The volatile null test is the fast path. Rechecking under the lock means that when two
        // threads race, only the first creates the manager and the second reuses it.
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
            // Calls super.getContext() because this class's getContext calls
            // initializeComponentContext, and going through it here would loop.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            // Records the flag once, together with the wrapper. Later attaches leave it as it was.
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
        // Until a wrapper exists the flag is false, so a detached, never-attached fragment yields
        // null. When the recorded flag is true, the old wrapper is still returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, when no wrapper exists yet. After that it is true only if the
        // stored wrapper's activity is the very instance passed in.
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
        // The clone inflates views with a FragmentContextWrapper around the original inflater, so
        // they see this fragment's wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the BaseFragment factory unchanged. No Hilt-specific factory is set up here.
        return super.getDefaultViewModelProviderFactory();
    }

    // Sets the Fragment's dependencies from the singleton component, once.
    public void inject() {
        if (!injected) {
            // Set first, so calls after the first, including the one from the second onAttach
            // overload, skip the block.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // Requires the concrete class to be TermsFragment. Otherwise the cast throws
            // ClassCastException.
            TermsFragment fragment = (TermsFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // Unlike the shared pair of fields, this one takes the browser launcher from its
            // provider and casts it to BrowserLauncher.
            fragment.intentLauncher = (BrowserLauncher) walletWidgetComponent.browserLauncher.get();
        }
    }
}
