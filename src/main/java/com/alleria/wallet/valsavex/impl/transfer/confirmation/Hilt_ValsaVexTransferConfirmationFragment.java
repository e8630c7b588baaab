/*
 * Base fragment that wires dependency injection for ValsaVexTransferConfirmationFragment. Each
 * attach callback wraps the host context once and then injects appConfiguration and eventTracker
 * from the generated component, with no galveLiaClient. A lazily built FragmentComponentManager,
 * guarded by a lock, supplies that component. getContext and onGetLayoutInflater return
 * FragmentContextWrapper instances so callers and inflated views see a context tied to this
 * fragment.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FeatureComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.ParcelableState;
import app.theme.ThemeMarker;
import ui.Preconditions;

import com.alleria.navigation.api.base.BaseFragment;

public abstract class Hilt_ValsaVexTransferConfirmationFragment<I extends ParcelableState, O extends ParcelableEvent> extends BaseFragment<I, O>
    implements GeneratedComponentManager {
    /**
     * Created once on first attach; onAttach(Activity) uses it to detect a move to a different
     * activity.
     */
    private ContextWrapper componentContext;

    /**
     * volatile so the unlocked first read in fragmentComponentManager never sees a partly built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock;

    private boolean disableGetContextFix;

    /**
     * Guards inject so that a second attach does not reassign the fields.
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
        // The unlocked check avoids taking the lock after the first build, and the locked recheck
        // keeps two racing threads from each creating a manager.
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
        // True when no wrapper exists yet or when the wrapper's activity is this one; a different
        // activity fails the check.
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

    public Hilt_ValsaVexTransferConfirmationFragment(String str) {
        super(str);
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Overridable factory; fragmentComponentManager invokes it at most once per fragment.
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
        // A detached fragment gets null here unless the fix is disabled, in which case the
        // previously built wrapper is returned.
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
            // Marked done before the fields are set, so a throw below is not retried on a later
            // attach.
            injected = true;
            // Casts straight to FeatureComponent, unlike the add-card fragment, which casts
            // through its own component interface first.
            FeatureComponent featureComponent = (FeatureComponent) generatedComponent();
            ((ValsaVexTransferConfirmationFragment) this).appConfiguration = (ThemeMarker) featureComponent.appModule.widgetPreferences.get();
            ((ValsaVexTransferConfirmationFragment) this).eventTracker = featureComponent.appModule.createUserAnalyticsTracker();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper so that inflated views resolve this fragment's
        // component-aware context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
