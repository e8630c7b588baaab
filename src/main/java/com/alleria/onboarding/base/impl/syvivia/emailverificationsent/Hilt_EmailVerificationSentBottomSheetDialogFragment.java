/*
 * Gives the email verification bottom sheet its dependencies when it attaches to a host. Either
 * onAttach overload first wraps the host context in a FragmentContextWrapper and then calls
 * inject(). inject() gets the FeatureComponent from a lazily built FragmentComponentManager and
 * sets appConfiguration and eventTracker on the concrete
 * EmailVerificationSentBottomSheetDialogFragment. The cached wrapper is what getContext returns,
 * and a fresh wrapper backs each layout inflater, so views see a context tied to this fragment.
 * The manager, the wrapper and a once-only flag are kept per instance, and attaching again to a
 * different activity fails a state check.
 */
package com.alleria.onboarding.base.impl.syvivia.emailverificationsent;

import app.di.WalletWidgetComponent;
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

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;


public abstract class Hilt_EmailVerificationSentBottomSheetDialogFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {
    /**
     * Built once on the first attach and kept afterwards; getContext returns this same wrapper on
     * every later call.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix at the moment the wrapper is built. When true, getContext
     * keeps returning the wrapper even after the framework context has become null.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject(), so this flag limits the field assignments to the
     * first call.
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
        // The first, unlocked read skips the lock once the manager exists. The second read under
        // the lock stops two threads from each building one, and volatile makes the stored
        // reference visible to other threads.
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
     * Public and overridable, so a subclass can supply a different manager;
     * fragmentComponentManager calls it at most once per instance.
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
        // Passes on a first attach, or when the stored wrapper resolves to the same activity;
        // attaching again to another activity fails here before any re-injection.
        Preconditions.checkState(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity);
        initializeComponentContext();
        inject();
    }

    public Hilt_EmailVerificationSentBottomSheetDialogFragment(String name) {
        super(name);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext() directly, because calling the getContext override here
            // would re-enter this method while componentContext is still null.
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no framework context and the fix enabled, this returns null rather than the cached
        // wrapper; for example, after detach with disableGetContextFix false the result is null.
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
        // Builds a new wrapper on each call, around the inflater itself rather than around
        // componentContext.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    public void inject() {
        if (!injected) {
            // Set before the lookups, so if a lookup below throws, a later attach does not retry
            // the injection.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // The cast requires this instance to be an
            // EmailVerificationSentBottomSheetDialogFragment; otherwise it throws
            // ClassCastException.
            EmailVerificationSentBottomSheetDialogFragment fragment = (EmailVerificationSentBottomSheetDialogFragment) this;
            // The provider is read once here, and its value must be a ThemeMarker or the cast
            // throws.
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
        }
    }
}
