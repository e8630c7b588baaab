package braze.tasks;

import com.braze.triggers.managers.g_2;

import kotlin.jvm.functions.Function0;

// Deferred call into the Braze trigger manager for a time value and a trigger config, selected by kind.
public final class ConfigTimedTask implements Function0 {
    public final int kind;
    public final com.braze.triggers.config.a_2 config;
    public final long time;

    public ConfigTimedTask(long time, com.braze.triggers.config.a_2 config, int kind) {
        this.kind = kind;
        this.time = time;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 calls g_2.a; any other value calls g_2.b.
        switch (this.kind) {
            case 0:
                return g_2.a(this.time, this.config);
            default:
                return g_2.b(this.time, this.config);
        }
    }
}
