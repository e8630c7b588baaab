/*
 * Base for SimpleDialog, a DialogFragment, that injects dependencies when it attaches. onAttach
 * builds a FragmentContextWrapper once. inject() then pulls the generated component from a lazily
 * created FragmentComponentManager and copies appConfiguration and eventTracker from the
 * component's singletonComponent into the dialog. The injected flag keeps this to a single run.
 * Its default view model factory comes from ViewModelFactory.of around the DialogFragment default,
 * and it can be built with or without a layout resource id.
 */
package com.alleria.designsystem.api.compose.layout.dialogs;

import app.theme.ThemeMarker;

import compose.SimpleDialogComponent;

import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.di2.FragmentComponentManager;
import app.di2.FragmentContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ViewModelFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;

import ui.Preconditions;

public abstract class Hilt_SimpleDialog extends DialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix;
    private boolean injected = false;

    public Hilt_SimpleDialog() {
    }

    /**
     * Passes the int to the DialogFragment constructor that takes a content layout id.
     */
    public Hilt_SimpleDialog(int i) {
        super(i);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public final FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    @Override
    public Context getContext() {
        // Before the first attach, disableGetContextFix is still false, so with no base context
        // this returns null instead of building a wrapper around null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this dialog and the framework's default factory to ViewModelFactory.of and returns
        // its result.
        return ViewModelFactory.of(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // Throws ClassCastException unless the generated component is both a
            // SimpleDialogComponent and a FeatureComponent, and this object is a SimpleDialog.
            SimpleDialogComponent component = (SimpleDialogComponent) generatedComponent();
            SimpleDialog dialog = (SimpleDialog) this;
            WalletWidgetComponent singletonComponent = ((FeatureComponent) component).singletonComponent;
            dialog.appConfiguration = (ThemeMarker) singletonComponent.appConfigurationProvider.get();
            dialog.eventTracker = singletonComponent.eventTracker();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // This Preconditions takes the message, the args and then the condition; the check fails
        // only when an earlier wrapper resolves to a different activity.
        Preconditions.checkState("onAttach called multiple times with different Context! Hilt Fragments should not be retained.", new Object[0], contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps the inflater together with this dialog.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
