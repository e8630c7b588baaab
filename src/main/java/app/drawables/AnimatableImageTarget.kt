/*
 * Keeps an ImageView's Animatable drawable running only between a lifecycle owner's onStart and
 * onStop. All three drawable callbacks go through setDrawable, which stops the old drawable before
 * swapping in the new one and then applies isRunning.
 */
package app.drawables

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatableImageTarget(val imageView: ImageView) : DefaultLifecycleObserver, DrawableCallback {
    /**
     * Starts false, so a drawable set before the first onStart stays stopped.
     */
    var isRunning = false

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    fun updateAnimation() {
        val drawable = imageView.drawable
        if (drawable is Animatable) {
            if (isRunning) {
                drawable.start()
            } else {
                drawable.stop()
            }
        }
    }

    override fun onDrawableLoaded(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onDrawableFailed(drawable: Drawable?) {
        setDrawable(drawable)
    }

    override fun onDrawableCleared(drawable: Drawable?) {
        setDrawable(drawable)
    }

    /**
     * Stopping the previous drawable first keeps it from animating after it is replaced. With a
     * null drawable the view is cleared and updateAnimation does nothing.
     */
    fun setDrawable(drawable: Drawable?) {
        val previous = imageView.drawable
        if (previous is Animatable) {
            previous.stop()
        }
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    /**
     * Two targets are equal when they wrap equal ImageViews, which matches hashCode, so two
     * targets for the same view compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is AnimatableImageTarget) {
            return imageView == other.imageView
        }
        return false
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }
}
