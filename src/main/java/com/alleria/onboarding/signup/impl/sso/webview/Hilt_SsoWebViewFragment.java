/*
 * Ties a single sign-on web view fragment to its dependency graph and fills its theme marker,
 * analytics tracker, browser launcher and deep link dispatcher. Attaching builds a context wrapper
 * once and then injects once, taking those values from the wallet widget component reached through
 * the fragment's component. The component manager is created lazily and shared by
 * generatedComponent and componentManager. getContext and onGetLayoutInflater hand out wrappers
 * that pair the host context with this fragment.
 */
package com.alleria.onboarding.signup.impl.sso.webview;

import app.theme.ThemeMarker;

import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;

import app.webview.SsoWebViewComponent;

import app.browser.launcher.BrowserLauncher;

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

import app.deeplinkapi.DeepLinkDispatcher;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_SsoWebViewFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {
    /**
     * Created once and not reset, so it records the first host activity for the check in
     * onAttach(Activity).
     */
    private ContextWrapper componentContext;
    /**
     * volatile so double-checked locking in fragmentComponentManager publishes a complete manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context alongside the wrapper; when true, getContext returns the wrapper
     * even while detached.
     */
    private boolean disableGetContextFix;

    private final Object componentManagerLock = new Object();
    /**
     * Ensures the dependencies are assigned by one inject run only.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must follow super.onAttach, since the wrapper is built from super.getContext(); both
        // calls do nothing after their first run, so repeated attach callbacks are harmless.
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Checks null without the lock for speed, then again under it so racing first callers
        // share one manager.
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
        // Passes for a first attach or a reattach to the same activity; a different activity with
        // an existing wrapper fails.
        Preconditions.check(
                "onAttach called multiple times with different Context! Hilt Fragments should not "
                        + "be retained.", new Object[0], isContextSet);
        initializeComponentContext();
        inject();
    }

    public Hilt_SsoWebViewFragment(String str) {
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
        // While unattached, null is returned unless the fix flag is set, which returns the
        // previously built wrapper instead.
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
            // A ClassCastException follows if the component is not both an SsoWebViewComponent and
            // a FeatureComponent, or if this is not an SsoWebViewFragment.
            SsoWebViewComponent ssoWebViewComponent = (SsoWebViewComponent) generatedComponent();
            SsoWebViewFragment ssoWebViewFragment = (SsoWebViewFragment) this;
            WalletWidgetComponent walletWidgetComponent = ((FeatureComponent) ssoWebViewComponent).walletWidgetComponent;
            ssoWebViewFragment.appConfiguration = (ThemeMarker) walletWidgetComponent.widgetPreferences.get();
            ssoWebViewFragment.eventTracker = walletWidgetComponent.createUserAnalyticsTracker();
            // The browser launcher is assigned to intentLauncher; each provider here is read once,
            // at attach.
            ssoWebViewFragment.intentLauncher = (BrowserLauncher) walletWidgetComponent.browserLauncherProvider.get();
            ssoWebViewFragment.deepLinkDispatcher = (DeepLinkDispatcher) walletWidgetComponent.walletWidgetStore.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater's context wraps the original inflater and this fragment, so views
        // inflated from it get that wrapper.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
