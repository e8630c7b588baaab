/*
 * No-argument function that runs one of seven actions chosen by kind, each built from a subject
 * object, an action object and a millisecond value. Kind 0 calls KeyboardUtils.trigger with the
 * context and then the stored Function0. Kinds 1 to 5 forward to static methods in the com.braze
 * packages and return their results. Any other kind, which the first constructor always sets to 6,
 * throttles a Function0 using a shared MutableLongState timestamp.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import com.braze.Braze;

import keyboard.KeyboardUtils;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final long delayMillis;
    public final Object action;
    public final Object subject;

    /**
     * Sets kind 6 so invoke takes the throttling branch; lastRun holds the time in milliseconds of
     * the last accepted run and is written by invoke.
     */
    public DeferredAction(long delayMillis, Function0 action, androidx.compose.runtime.MutableLongState lastRun) {
        this.kind = 6;
        this.delayMillis = delayMillis;
        this.action = action;
        this.subject = lastRun;
    }

    /**
     * The two generic constructors differ only in where the long sits, so callers can pass
     * subject, action and delay in either order together with an explicit kind.
     */
    public DeferredAction(Object obj, long delayMillis, Object action, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.delayMillis = delayMillis;
        this.action = action;
    }

    public DeferredAction(Object obj, Object action, long delayMillis, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Here subject must be a Context and action a Function0, and trigger always runs
                // before the action.
                KeyboardUtils.trigger(this.delayMillis, (Context) this.subject);
                ((Function0) this.action).invoke();
                return Unit.INSTANCE;
            case 1:
                return Braze.h1((Braze) this.subject, (String) this.action, this.delayMillis);
            case 2:
                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.h_2) this.subject, this.delayMillis, (com.braze.models.response.d_2) this.action);
            case 3:
                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.g_2) this.subject, (com.braze.requests.framework.h_2) this.action, this.delayMillis);
            case 4:
                return com.braze.requests.framework.h_2.a((com.braze.requests.framework.h_2) this.subject, (com.braze.requests.framework.i_2) this.action, this.delayMillis);
            case 5:
                return com.braze.requests.framework.queue.c_2.a((com.braze.requests.framework.h_2) this.subject, this.delayMillis, (com.braze.requests.framework.h_2) this.action);
            default:
                // runs the action at most once per delayMillis
                long currentTimeMillis = System.currentTimeMillis();
                androidx.compose.runtime.MutableLongState lastRun = (androidx.compose.runtime.MutableLongState) this.subject;
                // Example with delay 500 and lastRun 1000: a call at 1300 sees 300 and does
                // nothing, while a call at 1600 sees 600, records 1600 and runs the action. If
                // lastRun starts at 0, the first call runs for any delay up to the current epoch
                // time.
                if (currentTimeMillis - lastRun.getLongValue() >= this.delayMillis) {
                    // The timestamp is stored before the action runs, so an action that throws
                    // still counts as a run and blocks further calls for delayMillis.
                    lastRun.setLongValue(currentTimeMillis);
                    ((Function0) this.action).invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
