/*
 * Captures two strings and a selector, and on invoke passes name and then payload to one static
 * method, returning its result. Kinds 0 and 1 go to the a_2 manager; 2, 3 and any other value go
 * to b_2.
 */
package braze.tasks;

import kotlin.jvm.functions.Function0;

// Deferred call into the Braze trigger managers, selected by kind.
public final class TriggerManagerTask implements Function0 {
    public final int kind;
    public final String name;
    public final String payload;

    public TriggerManagerTask(int kind, String name, String payload) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Argument order is name first and payload second in every branch.
        switch (this.kind) {
            case 0:
                return com.braze.triggers.managers.a_2.b(this.name, this.payload);
            case 1:
                return com.braze.triggers.managers.a_2.a(this.name, this.payload);
            case 2:
                return com.braze.triggers.managers.b_2.a(this.name, this.payload);
            case 3:
                return com.braze.triggers.managers.b_2.b(this.name, this.payload);
            default:
                return com.braze.triggers.managers.b_2.c(this.name, this.payload);
        }
    }
}
