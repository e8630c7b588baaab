/*
 * Single-method contract that takes an integer haptic constant to act on.
 */
package app.haptics;

public interface HapticListener {
    void performHaptic(int constant);
}
