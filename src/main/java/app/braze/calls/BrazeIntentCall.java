/*
 * Captures an Intent and a Braze instance for a deferred call: invoke() passes them to Braze.M
 * when the selector is 0 and to Braze.v0 for any other value.
 */
package app.braze.calls;

import android.content.Intent;

import com.braze.Braze;

import functions.Function0;

public final class BrazeIntentCall implements Function0 {
    public final int selector;
    public final Intent intent;
    public final Braze braze;

    public BrazeIntentCall(final Intent intent, final Braze braze, final int selector) {
        this.selector = selector;
        this.intent = intent;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return Braze.M(intent, braze);
        }
        return Braze.v0(intent, braze);
    }
}
