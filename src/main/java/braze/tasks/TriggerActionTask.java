/*
 * Stores one trigger-action object and forwards it unchanged to a static trigger-manager method
 * when invoked. Kind 0 uses the f_2 manager; 1, 2 and every other value use g_2.
 */
package braze.tasks;

import com.braze.triggers.actions.g_2;

import kotlin.jvm.functions.Function0;

// Deferred call into the Braze trigger managers for a trigger action, selected by kind.
public final class TriggerActionTask implements Function0 {
    public final int kind;
    public final g_2 action;

    public TriggerActionTask(g_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.f_2.a(this.action);
            case 1:
                // For kind 1 the stored action must also be a com.braze.triggers.actions.a_2;
                // otherwise the cast throws ClassCastException.
                return com.braze.triggers.managers.g_2.a((com.braze.triggers.actions.a_2) this.action);
            case 2:
                return com.braze.triggers.managers.g_2.b(this.action);
            default:
                return com.braze.triggers.managers.g_2.c(this.action);
        }
    }
}
