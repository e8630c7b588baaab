/*
 * Injects dependencies into the intro fragment when it attaches. Each onAttach overload makes sure
 * a context wrapper exists and then calls inject, which fills the theme, analytics tracker and
 * browser launcher fields once. The component comes from a manager built lazily on first use under
 * a lock. The wrapper is what getContext and the layout inflater expose to callers and inflated
 * views.
 */
package com.alleria.galvemex.impl.intro;

import intro.BenefitsMarketplaceIntroFragment_GeneratedInjector;

import app.browser.launcher.BrowserLauncher;

import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import app.theme.ThemeMarker;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.Preconditions;

/**
 * Base for a fragment that gets its dependencies on attach; the subclass must be
 * GalveMexIntroFragment or the cast in inject fails.
 */
public abstract class Hilt_GalveMexIntroFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
        implements GeneratedComponentManager {
    /**
     * Volatile so a thread that skips the lock in getComponentManager still sees a fully
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured together with the wrapper; when true, getContext keeps handing out the wrapper even
     * after the base context becomes null.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach paths so the dependency fields are set only on the first attach.
     */
    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Two null checks: the first avoids locking on every call, the second, inside the lock, makes
     * sure only one manager is ever stored.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = createComponentManager();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private ContextWrapper componentContext;

    /**
     * Runs its body once per fragment instance; later calls keep the first wrapper and flag value.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check passes when no wrapper exists yet or when the existing wrapper resolves to the
        // activity now attaching; any other activity fails it.
        boolean z = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the flag false and no base context, this returns null rather than a wrapper around
        // a context that is gone.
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
    public Hilt_GalveMexIntroFragment(String featureTag) {
        super(featureTag);
    }

    /**
     * The flag is set before the component is fetched, so a failure partway leaves the fields
     * unset and later attaches do not try again.
     */
    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // The component must implement both BenefitsMarketplaceIntroFragment_GeneratedInjector and
        // FeatureComponent, since it is cast to each in turn.
        BenefitsMarketplaceIntroFragment_GeneratedInjector injector = (BenefitsMarketplaceIntroFragment_GeneratedInjector) generatedComponent();
        GalveMexIntroFragment fragment = (GalveMexIntroFragment) this;
        WalletWidgetComponent appModule = ((FeatureComponent) injector).appModule;
        fragment.appConfiguration = (ThemeMarker) appModule.widgetPreferences.get();
        fragment.eventTracker = appModule.createUserAnalyticsTracker();
        fragment.intentLauncher = (BrowserLauncher) appModule.browserLauncherProvider.get();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to a wrapper of this fragment, leaving the
        // original inflater unchanged.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
