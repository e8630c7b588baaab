/*
 * Defers one of two static Braze calls on a captured activity and Braze instance until invoke()
 * runs, with the constructor's selector choosing which one.
 */
package app.braze.calls;

import android.app.Activity;

import com.braze.Braze;

import functions.Function0;

public final class BrazeActivityCall implements Function0 {
    public final int selector;
    public final Activity activity;
    public final Braze braze;

    public BrazeActivityCall(final Activity activity, final Braze braze, final int selector) {
        this.selector = selector;
        this.activity = activity;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 has its own branch; every other value, negative or large, falls through
        // to Braze.m0.
        switch (selector) {
            case 0:
                return Braze.q(activity, braze);
        }
        return Braze.m0(activity, braze);
    }
}
