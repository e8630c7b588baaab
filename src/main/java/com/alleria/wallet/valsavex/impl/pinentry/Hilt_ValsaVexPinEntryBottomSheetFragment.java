/*
 * Adds dependency injection to a bottom-sheet fragment. The component manager is created lazily,
 * and each onAttach builds a FragmentContextWrapper before calling inject. inject fills
 * appConfiguration and eventTracker on the ValsaVexPinEntryBottomSheetFragment subclass, at most
 * once per instance. getContext and onGetLayoutInflater hand out wrapped contexts instead of the
 * superclass ones.
 */
package com.alleria.wallet.valsavex.impl.pinentry;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

import app.di.WalletWidgetComponent;
import app.di.FeatureComponent;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.theme.ThemeMarker;

import com.alleria.navigation.api.base.BaseBottomSheetDialogFragment;

public abstract class Hilt_ValsaVexPinEntryBottomSheetFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseBottomSheetDialogFragment<I, O> implements GeneratedComponentManager {

    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_ValsaVexPinEntryBottomSheetFragment(String name) {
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
        // Double-checked locking: the volatile field lets reads skip the lock once the manager is
        // set, and the second null check under the lock stops two threads from each creating a
        // manager.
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
        // While super.getContext() is null and the flag read when the wrapper was built is false,
        // callers get null instead of the cached wrapper.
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
        // The wrapper is built once; later calls keep the first wrapper and the flag read from the
        // context at that time.
        if (componentContext == null) {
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = componentContext;
        // True when no wrapper exists yet or the wrapper's activity is this same activity;
        // attaching again to a different activity makes it false for the check below.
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
        // Each call clones the superclass inflater with a new FragmentContextWrapper built from
        // that inflater and this fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    public void inject() {
        // The flag is set first, so both onAttach overloads and any later attach inject only once.
        if (!injected) {
            injected = true;
            PinEntryComponent component = ((PinEntryComponent) generatedComponent());
            // Both casts must hold, or a ClassCastException is thrown: the generated component
            // must also be a FeatureComponent, and this must be a
            // ValsaVexPinEntryBottomSheetFragment.
            ValsaVexPinEntryBottomSheetFragment pinEntryBottomSheetFragment = (ValsaVexPinEntryBottomSheetFragment) this;
            WalletWidgetComponent appModule = ((FeatureComponent) component).appModule;
            pinEntryBottomSheetFragment.appConfiguration = (ThemeMarker) appModule.widgetPreferences.get();
            pinEntryBottomSheetFragment.eventTracker = appModule.createUserAnalyticsTracker();
        }
    }
}
