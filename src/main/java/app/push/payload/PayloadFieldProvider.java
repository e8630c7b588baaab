/*
 * Deferred reader for one field of a push payload Bundle. invoke passes the stored extras and key
 * to a BrazeNotificationPayload.Companion helper, chosen by variant. Variants 0 through 6 each
 * have their own helper, and any other value falls through to b. Nothing is read until invoke
 * runs.
 */
package app.push.payload;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import kotlin.jvm.functions.Function0;

public final class PayloadFieldProvider implements Function0 {
    // Selects which payload field is read.
    public final int variant;
    public final String key;
    public final Bundle extras;

    /**
     * The constructor takes the bundle before the key, while the fields are listed the other way
     * round.
     */
    public PayloadFieldProvider(int variant, Bundle bundle, String str) {
        this.variant = variant;
        this.key = str;
        this.extras = bundle;
    }

    /**
     * The bundle is read when invoke runs, so any change made to it after construction is seen.
     */
    @Override
    public final Object invoke() {
        
        switch (this.variant) {
            case 0:
                return BrazeNotificationPayload.Companion.g(this.extras, this.key);
            case 1:
                return BrazeNotificationPayload.Companion.j(this.extras, this.key);
            case 2:
                return BrazeNotificationPayload.Companion.c(this.extras, this.key);
            case 3:
                return BrazeNotificationPayload.Companion.d(this.extras, this.key);
            case 4:
                return BrazeNotificationPayload.Companion.f(this.extras, this.key);
            case 5:
                return BrazeNotificationPayload.Companion.i(this.extras, this.key);
            case 6:
                return BrazeNotificationPayload.Companion.a(this.extras, this.key);
            default:
                return BrazeNotificationPayload.Companion.b(this.extras, this.key);
        }
        
    }
}
