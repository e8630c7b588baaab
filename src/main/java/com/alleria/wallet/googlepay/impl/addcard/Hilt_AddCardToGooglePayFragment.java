/*
 * Base fragment that wires dependency injection for AddCardToGooglePayFragment. On either attach
 * callback it wraps the host context once, then injects appConfiguration, eventTracker and
 * galveLiaClient into the subclass from the generated component. The FragmentComponentManager
 * behind that component is built lazily under a lock, and the injected flag limits injection to a
 * single run. getContext and onGetLayoutInflater hand out FragmentContextWrapper instances so
 * callers and inflated views see a context tied to this fragment.
 */
package com.alleria.wallet.googlepay.impl.addcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FeatureComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import com.google.android.gms.tapandpay.TapAndPayClient;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.theme.ThemeMarker;
import ui.Preconditions;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_AddCardToGooglePayFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
    implements GeneratedComponentManager {
    /**
     * Built on first attach and then reused; onAttach(Activity) checks its activity against the
     * new one to catch reattachment to a different host.
     */
    private ContextWrapper componentContext;

    /**
     * volatile so that the unlocked null check in fragmentComponentManager sees a fully
     * constructed manager published by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean disableGetContextFix;

    /**
     * Set on the first inject so later attach callbacks skip the field assignments.
     */
    private boolean injected;

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each building one.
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
        // z stays true on a first attach, when no wrapper exists yet, or when the wrapper resolves
        // to this same activity; only a different activity fails the check.
        boolean z = true;
        if (componentContext != null) {
            if (FragmentComponentManager.findActivity(componentContext) != activity) {
                z = false;
            }
        }
        Preconditions.checkArgument("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], z);
        initializeComponentContext();
        inject();
    }

    public Hilt_AddCardToGooglePayFragment(String str) {
        super(str);
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            // Evaluated only together with creating the wrapper, so the flag is read from the raw
            // context once.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Not final, so a subclass may supply its own manager; fragmentComponentManager calls it at
     * most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached, with a null base context, this returns null unless the fix is disabled;
        // in that case it returns the wrapper kept from an earlier attach.
        if (super.getContext() == null) {
            if (!disableGetContextFix) {
                return null;
            }
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the assignments below run, so a failure in them is not
            // retried on the next attach.
            injected = true;
            // The component is cast through AddCardComponent to FeatureComponent; one that
            // implements neither type throws ClassCastException here.
            FeatureComponent featureComponent = (FeatureComponent) ((AddCardComponent) generatedComponent());
            ((AddCardToGooglePayFragment) this).appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            ((AddCardToGooglePayFragment) this).eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
            ((AddCardToGooglePayFragment) this).galveLiaClient = (TapAndPayClient) featureComponent.appModule.galveLiaClientProvider.get();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so that views inflated by this fragment get its
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
