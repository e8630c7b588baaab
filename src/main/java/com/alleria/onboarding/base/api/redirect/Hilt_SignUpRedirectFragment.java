/*
 * Base class for the sign-up redirect fragment that ties Hilt injection to the fragment lifecycle.
 * On attach it builds one FragmentContextWrapper around the host context and then injects once.
 * Injection fetches the component through a lazily created FragmentComponentManager, casts it to
 * FeatureComponent, and copies values from its WalletWidgetComponent into fields of
 * SignUpRedirectFragment. getContext and onGetLayoutInflater hand out wrapping contexts tied to
 * this fragment rather than the bare host context.
 */
package com.alleria.onboarding.base.api.redirect;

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

public abstract class Hilt_SignUpRedirectFragment<I extends ParcelableState, O extends ParcelableEvent>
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
     * Only lazyComponentManager locks on this. Because the lock is private, no outside code can
     * hold the same monitor.
     */
    private final Object componentManagerLock = new Object();

    public Hilt_SignUpRedirectFragment(String mTrackingKey) {
        super(mTrackingKey);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking. The unlocked volatile read skips the lock once a manager exists.
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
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
     * lazyComponentManager calls this under the lock. Whatever it returns serves every later
     * generatedComponent call.
     */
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
            // Reads super.getContext() rather than this.getContext(), because the override calls
            // back into this method and would recurse while componentContext is still null.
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
        // Before the first attach the flag is still false, so a detached fragment returns null.
        // Once the flag is recorded as true, the stored wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must resolve to this same activity.
        // componentContext is never cleared, so attaching this instance to another activity fails
        // the check.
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
        // Views inflated through the clone get a FragmentContextWrapper as their context, built
        // from the base inflater and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    // Sets the Fragment's dependencies from the singleton component, once.
    public void inject() {
        if (!injected) {
            // The flag is set before any field, so the second call from the other onAttach
            // overload, or any later call, returns at once.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // Works only when the concrete subclass is SignUpRedirectFragment. Any other subclass
            // throws ClassCastException here.
            SignUpRedirectFragment fragment = (SignUpRedirectFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }
}
