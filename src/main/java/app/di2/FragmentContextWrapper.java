package app.di2;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Context handed to a fragment so that system services, in particular the layout inflater, are
 * tied to this wrapper.
 */
public final class FragmentContextWrapper extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater cachedInflater;

    /**
     * The fragment must be non-null; an observer is registered on its lifecycle.
     */
    public FragmentContextWrapper(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));
        // When the fragment is destroyed the inflaters are dropped, so they do not keep it alive.
        LifecycleEventObserver contextObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.baseInflater = null;
                this.cachedInflater = null;
            }
        };
        this.baseInflater = null;
        if (fragment == null) {
            throw new NullPointerException();
        }
        fragment.getLifecycle().addObserver(contextObserver);
    }

    /**
     * Reuses the given inflater as the source for the clone instead of asking the base context.
     */
    public FragmentContextWrapper(LayoutInflater layoutInflater, Fragment fragment) {
        super(Objects.requireNonNull(layoutInflater.getContext()));
        // When the fragment is destroyed the inflaters are dropped, so they do not keep it alive.
        LifecycleEventObserver contextObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                this.baseInflater = null;
                this.cachedInflater = null;
            }
        };
        this.baseInflater = layoutInflater;
        if (fragment == null) {
            throw new NullPointerException();
        }
        fragment.getLifecycle().addObserver(contextObserver);
    }

    /**
     * Every service except the inflater is passed straight to the base context.
     */
    @Override
    public final Object getSystemService(String str) {
        if (!"layout_inflater".equals(str)) {
            return getBaseContext().getSystemService(str);
        }
        // Inflaters are cloned lazily so they resolve views against this wrapper.
        if (this.cachedInflater == null) {
            if (this.baseInflater == null) {
                this.baseInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
            }
            // The clone is cached, so later calls return the same inflater.
            this.cachedInflater = this.baseInflater.cloneInContext(this);
        }
        return this.cachedInflater;
    }
}
