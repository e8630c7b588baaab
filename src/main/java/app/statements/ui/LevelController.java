/*
 * Abstract contract with one boolean query and five mutators for reset, active state, count, level
 * and visibility; subclasses supply all behavior.
 */
package app.statements.ui;

public abstract class LevelController {
    public static final int STATE_A = 0;
    public static final int STATE_B = 0;

    public abstract boolean isEnabled();

    public abstract void reset();

    public abstract void setActive(boolean active);

    public abstract void setCount(int count);

    public abstract void setLevel(int level);

    public abstract void setVisible(boolean visible);
}
