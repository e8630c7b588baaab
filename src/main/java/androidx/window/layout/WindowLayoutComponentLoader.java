/*
 * Holds a shared lazy window layout component and runs reflective probe blocks.
 * getWindowLayoutComponent reads the lazy value on each call and casts it to
 * WindowLayoutComponent. invokeSafely lets callers test for a class or method and get false
 * instead of an exception.
 */
package androidx.window.layout;

import androidx.window.extensions.layout.WindowLayoutComponent;

import app.statements.ui.CameraItemsPanel;

public abstract class WindowLayoutComponentLoader {
    public static final tm.LazyValue lazyComponent = CameraItemsPanel.unsafeLazy(CardLockStateAction.INSTANCE);

    public static final WindowLayoutComponent getWindowLayoutComponent() {
        return (WindowLayoutComponent) lazyComponent.getValue();
    }

    /**
     * Returns the block's Boolean result. A ClassNotFoundException or NoSuchMethodException gives
     * false; any other exception propagates to the caller.
     */
    public static boolean invokeSafely(Im.ValueProvider block) {
        try {
            // Never taken; lets the reflective exceptions of the block be caught below.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            return ((Boolean) block.invoke()).booleanValue();
        } catch (ClassNotFoundException e) {
            return false;
        } catch (NoSuchMethodException e2) {
            return false;
        }
    }
}
