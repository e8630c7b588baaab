/*
 * Gives SsnEntryFragment its dependencies when it attaches to a host. Each onAttach overload
 * builds a FragmentContextWrapper over the host context before calling inject(). inject() pulls
 * the FeatureComponent from a FragmentComponentManager that is created on demand, then sets
 * appConfiguration and eventTracker on the concrete fragment. The wrapper is served by getContext,
 * and each layout inflater gets a new wrapper, so views receive a fragment-bound context. The
 * wrapper, the manager and a single-run flag are kept per instance, and attaching again to another
 * activity fails a state check.
 */
package com.alleria.onboarding.claimaccount.impl.ssn;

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

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.di.FeatureComponent;

import app.theme.ThemeMarker;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_SsnEntryFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created on first attach and never cleared here; getContext returns it on later calls.
     */
    private ContextWrapper componentContext;
    /**
     * Taken when the wrapper is built. When true, the wrapper is still returned from getContext
     * after the framework context becomes null.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Because both onAttach overloads call inject(), this flag makes only the first call assign
     * fields.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager fragmentComponentManager() {
        // A quick unlocked check first, then a second check under the lock so that only one
        // manager is ever created; volatile lets other threads see the finished reference.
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
     * Overridable hook for the manager instance; fragmentComponentManager invokes it at most once
     * per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    @SuppressWarnings("deprecation") // for super.onAttach(Activity)
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        @SuppressWarnings("deprecation")
        ContextWrapper wrappedContext = componentContext;
        // True on a first attach, or when the saved wrapper resolves to this same activity; a
        // later attach to a different activity fails the check before re-injection.
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
        initializeComponentContext();
        inject();
    }

    public Hilt_SsnEntryFragment(String name) {
        super(name);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Calls super.getContext() rather than the override, which would call back into this
            // method while componentContext is still null.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a framework context and with the fix on, this yields null; the cached wrapper is
        // returned after detach only when disableGetContextFix is true.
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

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * Returns an inflater whose context is wrapped in a {@link FragmentContextWrapper}.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call, around the inflater rather than around componentContext.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            // Marked before any lookup, so if the component or a provider throws, the injection is
            // not attempted again.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // Requires this instance to be an SsnEntryFragment; any other subclass fails here with
            // ClassCastException.
            SsnEntryFragment fragment = (SsnEntryFragment) this;
            // Reads the preferences provider once; a value that is not a ThemeMarker makes the
            // cast throw.
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }
}
