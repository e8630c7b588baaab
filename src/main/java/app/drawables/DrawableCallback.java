/*
 * Callback contract with three notifications, each handed the Drawable concerned.
 */
package app.drawables;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);

    void onDrawableCleared(Drawable drawable);

    void onDrawableFailed(Drawable drawable);
}
