/*
 * Adds dependency injection to a full-screen fragment. The component manager is made lazily under
 * a lock, and each onAttach wraps the context in a FragmentContextWrapper before calling inject.
 * inject sets appConfiguration, eventTracker and intentLauncher on the
 * ValsaVexTransferAgreementFragment subclass, once per instance. getContext and
 * onGetLayoutInflater return wrapped contexts rather than the superclass ones.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import app.browser.launcher.BrowserLauncher;
import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.theme.ThemeMarker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_ValsaVexTransferAgreementFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O> implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_ValsaVexTransferAgreementFragment(String name) {
        super(name);
    }

    @Override
    final public Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // The unlocked volatile read avoids taking the lock once the manager exists; the check
        // repeated under the lock keeps two threads from each creating one.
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
    public Context getContext() {
        // The flag is only read when the wrapper is first built, so it is still false before then,
        // and a fragment with no base context returns null here.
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

    private void initializeComponentContext() {
        // Runs once: the first wrapper and the flag taken from that base context are kept for the
        // fragment's lifetime.
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled((super.getContext()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // False only when a wrapper already exists and its activity differs from the one now
        // attaching, which is what the check below tests.
        boolean baseContext = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        ui.Preconditions.checkCondition(
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
                new Object[0],
                baseContext);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives every inflation its own clone of the inflater, carrying a new wrapper around that
        // inflater and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public void inject() {
        // Setting the flag before any lookup means a second attach, through either overload, skips
        // injection.
        if (!injected) {
            injected = true;
            TransferAgreementComponent component = ((TransferAgreementComponent) generatedComponent());
            // Both casts must hold: the generated component must also be a FeatureComponent, and
            // this must be a ValsaVexTransferAgreementFragment, or a ClassCastException is thrown.
            ValsaVexTransferAgreementFragment transferAgreementFragment = (ValsaVexTransferAgreementFragment) this;
            WalletWidgetComponent appModule = ((FeatureComponent) component).appModule;
            transferAgreementFragment.appConfiguration = (ThemeMarker) appModule.widgetPreferences.get();
            transferAgreementFragment.eventTracker = appModule.createUserAnalyticsTracker();
            // intentLauncher comes from the browserLauncher provider, an injection that the
            // pin-entry sheet does not receive.
            transferAgreementFragment.intentLauncher = (BrowserLauncher) appModule.browserLauncher.get();
        }
    }
}
