/*
 * Hooks a GalveMex coordinator fragment into Hilt and injects its theme configuration on first
 * attach. It passes all seven type parameters through to CoordinatorFragment and re-declares
 * getViewModel, handleEffect and renderViewState as abstract, so the concrete subclass must
 * provide them. As in the sibling fragments, each onAttach overload builds the context wrapper
 * once and then calls inject. The lazily built component manager supplies the component, and
 * getContext and onGetLayoutInflater expose the wrapper.
 */
package com.alleria.galvemex.impl.coordinator;

import app.theme.ThemeMarker;

import app.dialog.state.ViewStateMarker;
import app.dialog.state.ParcelableState;
import app.dialog.state.ParcelableEvent;
import app.dialog.state.DialogType;
import app.dialog.state.ViewState;

import app.galvemex.GalveMexEvent;

import app.di.FeatureComponent;

import app.di2.FragmentContextWrapper;
import app.di2.FragmentComponentManager;

import app.mvi.BaseViewModel;

import ui.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.alleria.navigation.api.base.CoordinatorFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_GalveMexCoordinatorFragment<I extends ParcelableState, O extends ParcelableEvent, SH extends DialogType, VS extends ViewState, A, E extends ViewStateMarker, VM extends BaseViewModel<SH, VS>> extends CoordinatorFragment<I, O, SH, VS, A, E, VM> implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Read without the lock on the fast path, so volatile is what makes the double-checked
     * creation sound.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Lets both attach callbacks call inject while the field assignment happens only once.
     */
    private boolean injected;
    private final Object componentManagerLock = new Object();

    public GeneratedComponentManager componentManager() {
        return this.fragmentComponentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        // Without the locked re-check, two threads could each see null and build separate
        // managers.
        if (this.componentManager == null) {
            Object object = this.componentManagerLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True only on a first attach or when the wrapper still resolves to the same activity;
        // otherwise the state check fails with the retained-fragment message.
        boolean bl = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], bl);
        this.initializeComponentContext();
        this.inject();
    }

    public Hilt_GalveMexCoordinatorFragment(String name) {
        super(name);
        this.injected = false;
    }

    private final void initializeComponentContext() {
        // Once the wrapper exists, this method does nothing, so the flag read below also happens
        // only once.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = new FragmentContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // A detached fragment has no context unless the context fix is disabled
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Detached with the fix flag true, this returns the wrapper from the last attach instead
        // of null.
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public abstract VM getViewModel();

    @Override
    public abstract void handleEffect(E effect);

    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        Object object = this.generatedComponent();
        // The component must also implement FeatureComponent, since the next line reaches
        // appModule through that cast.
        GalveMexEvent galveMexEvent = (GalveMexEvent)object;
        ((GalveMexCoordinatorFragment)this).appConfiguration = (ThemeMarker)((FeatureComponent)galveMexEvent).appModule.widgetPreferences.get();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see the fragment's wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public abstract void renderViewState(VS viewState);
}
