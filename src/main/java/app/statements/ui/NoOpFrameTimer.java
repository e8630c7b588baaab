/*
 * FrameTimer whose timing methods all do nothing, so it records no samples, logs nothing and never
 * throws from close() even without start(); one shared instance is provided.
 */
package app.statements.ui;

public final class NoOpFrameTimer extends FrameTimer {
    public static final NoOpFrameTimer NOOP_INSTANCE = new NoOpFrameTimer("unusedTag");

    public NoOpFrameTimer(String str) {
        super(str);
    }

    @Override
    public void close() {
    }

    @Override
    public void start() {
    }

    @Override
    public void record(long latency) {
    }

    @Override
    public void recordSince(long start) {
    }
}
