package braze.tasks;

import com.braze.triggers.managers.f_2;
import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

// Deferred call into the Braze trigger managers for an action and a time value, selected by kind.
public final class TimedActionTask implements Function0 {
    public final int kind;
    public final com.braze.triggers.actions.a_2 action;
    public final long delay;

    public TimedActionTask(com.braze.triggers.actions.a_2 action, long delay, int kind) {
        this.kind = kind;
        this.action = action;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 goes to f_2; every other value goes to g_2.
        switch (this.kind) {
            case 0:
                return f_2.a(this.action, this.delay);
            default:
                return g_2.b(this.action, this.delay);
        }
    }
}
