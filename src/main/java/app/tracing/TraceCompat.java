/*
 * Thin static wrappers over android.os.Trace. One reports whether tracing is on, and the other
 * sets a named counter.
 */
package app.tracing;

import android.os.Trace;

public abstract class TraceCompat {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Takes the value first and the name second, which is the reverse of Trace.setCounter's order.
     * The int widens to the long that call expects.
     */
    public static void setTraceCounter(int counter, String traceName) {
        Trace.setCounter(traceName, counter);
    }
}
