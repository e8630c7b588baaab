/*
 * Builds and caches the FeatureComponent for one Fragment, deriving it from the component of the
 * activity that hosts the fragment. generatedComponent creates the component at most once, using
 * double-checked locking on componentLock. createComponent needs the fragment to be attached to a
 * host that is itself a GeneratedComponentManager. findActivity is a static helper that peels off
 * ContextWrapper layers until it reaches an Activity or a context that is not a wrapper.
 */
package app.di2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ApplicationComponent;
import app.di.FeatureComponent;
import app.di.WalletWidgetComponent;
import ui.Preconditions;

public final class FragmentComponentManager implements GeneratedComponentManager {
    public final Object componentLock = new Object();
    public volatile FeatureComponent component = null;
    public final Fragment fragment;

    public FragmentComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public static final Context findActivity(Context context) {
        // The loop stops at the first Activity, even though an Activity is also a ContextWrapper.
        // A plain Context comes back unchanged, and null comes back as null because instanceof is
        // false for null.
        while ((context instanceof ContextWrapper) && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    public final FeatureComponent createComponent() {
        // getHost is null before attach and after detach, so this method works only while the
        // fragment is attached.
        if (this.fragment.getHost() == null) {
            throw new NullPointerException("Hilt Fragments must be attached before creating the component.");
        }
        Preconditions.checkState("Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s", new Object[]{this.fragment.getHost().getClass()}, this.fragment.getHost() instanceof GeneratedComponentManager);
        // The host's activity component holds the activity's application component.
        Object activityComponent = ((GeneratedComponentManager) this.fragment.getHost()).generatedComponent();
        // Assumes the host's component is a WalletActivityComponentBuilder; any other type fails
        // with ClassCastException.
        ApplicationComponent application = ((WalletWidgetComponent.WalletActivityComponentBuilder) activityComponent).applicationComponent;
        ApplicationComponent applicationComponent = application.self;
        // The new component shares the host's root and scope components and application component.
        return new FeatureComponent(application.walletWidgetComponent, application.scopeComponent, applicationComponent);
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
