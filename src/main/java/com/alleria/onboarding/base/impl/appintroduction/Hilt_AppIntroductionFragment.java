/*
 * Hilt base class for the app introduction fragment. A lazily created FragmentComponentManager
 * supplies the component, and on attach one FragmentContextWrapper is built over the host context
 * before a single injection. That injection casts the component to FeatureComponent and sets
 * AppIntroductionFragment's theme marker, analytics tracker and browser launcher from its
 * WalletWidgetComponent. getContext and onGetLayoutInflater then expose wrapping contexts tied to
 * this fragment.
 */
package com.alleria.onboarding.base.impl.appintroduction;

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

public abstract class Hilt_AppIntroductionFragment<I extends ParcelableState, O extends ParcelableEvent>
        extends BaseFragment<I, O>
        implements GeneratedComponentManager {

    // ContextWrapper for this Fragment.
    private ContextWrapper componentContext;

    // Component manager for this Fragment,
    // created lazily on first access.
    private volatile FragmentComponentManager componentManager;

    // Whether the getContext() fix is disabled for this Fragment's context.
    private boolean disableGetContextFix;

    // The Fragment's Hilt injected state.
    private boolean injected = false;

    /**
     * Only lazyComponentManager synchronizes on this object. Keeping it private stops any other
     * code from taking the same lock.
     */
    private final Object componentManagerLock = new Object();

    public Hilt_AppIntroductionFragment(String mTrackingKey) {
        super(mTrackingKey);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The first, unlocked test on the volatile field avoids locking after creation. The second
        // test inside the lock keeps racing threads from building two managers.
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
     * Invoked by lazyComponentManager while it holds the lock. Its result is cached and serves
     * every generatedComponent call afterwards.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    // Creates the ContextWrapper once
    // and records whether the getContext() fix is disabled.
    private void initializeComponentContext() {
        if (componentContext == null) {
            // Relies on super.getContext(). Calling this class's getContext instead would come
            // straight back here and recurse.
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
        // Before any wrapper exists the flag reads false, so an unattached fragment returns null.
        // A flag stored as true keeps returning the earlier wrapper after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists. Later attaches pass only if the kept
        // wrapper resolves to the same activity object.
        boolean hasValidComponentContext =
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.",
                new Object[0],
                hasValidComponentContext
        );
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the base inflater with a FragmentContextWrapper context, so inflated views see
        // this fragment's wrapped context.
        return baseInflater.cloneInContext(new FragmentContextWrapper(baseInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes through the BaseFragment factory. This class adds nothing of its own.
        return super.getDefaultViewModelProviderFactory();
    }

    // Sets the Fragment's dependencies from the singleton component, once.
    public void inject() {
        if (!injected) {
            // Raised before the assignments, so whichever onAttach overload runs second finds it
            // set and returns without injecting again.
            injected = true;
            // The component is the fragment's FeatureComponent; its app-wide providers fill the fields.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            WalletWidgetComponent walletWidgetComponent = featureComponent.walletWidgetComponent;
            // Valid only when the concrete class is AppIntroductionFragment. Otherwise this throws
            // ClassCastException.
            AppIntroductionFragment fragment = (AppIntroductionFragment) this;
            fragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            fragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // The browserLauncher provider's value is cast to BrowserLauncher before being stored.
            fragment.intentLauncher = (BrowserLauncher) walletWidgetComponent.browserLauncher.get();
        }
    }
}
