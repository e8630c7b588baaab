/*
 * Keeps an image view's load request in step with window attachment. getResource reuses the cached
 * resource once after a reattach on the main thread, and otherwise makes a new one. restart drops
 * the cache and clears the attachment on the main dispatcher. Attaching re-enqueues the
 * attachment's target, and detaching cancels its request and removes its lifecycle observers.
 */
package app.ui.image

import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.drawables.AnimatableImageTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ImageAttachListener(
    val imageView: ImageView,
) : View.OnAttachStateChangeListener {

    private var job: Job? = null
    private var resource: ImageResource? = null
    var attachment: ImageAttachment? = null
    /**
     * Set on attach so the next main-thread getResource reuses the cached resource once.
     */
    private var reloadPending: Boolean = false

    fun restart() {
        synchronized(this) {
            job?.cancel()
            // Off the main thread, the attachment is cleared later by this coroutine, so it may
            // still be set when restart returns.
            job = GlobalScope.launch(Dispatchers.Main.immediate) {
                attachment = null
            }
            resource = null
        }
    }

    fun getResource(): ImageResource {
        synchronized(this) {
            val resource1 = this.resource
            if (resource1 != null &&
                Looper.myLooper() == Looper.getMainLooper() &&
                this.reloadPending
            ) {
                this.reloadPending = false
                return resource1
            }

            // Cancels a pending restart job so it cannot clear the attachment after the new
            // resource is made.
            job?.cancel()
            job = null

            val newResource = ImageResource(
                imageView = this.imageView,
                requestType = 1,
            )
            this.resource = newResource

            return newResource
        }
    }

    /** Called when this ImageView is attached to a window. */
    override fun onViewAttachedToWindow(imageView: View) {
        val attachment = this.attachment ?: return
        this.reloadPending = true
        attachment.loader.enqueue(attachment.target)
    }

    /** Called when this ImageView is detached from a window. */
    override fun onViewDetachedFromWindow(imageView: View) {
        val attachment = this.attachment ?: return
        attachment.requestToken.cancel()
        val lifecycle = attachment.lifecycle
        val animatable: AnimatableImageTarget? = attachment.animatableTarget
        if (animatable != null) {
            lifecycle.removeObserver(animatable)
        }
        lifecycle.removeObserver(attachment)
    }
}
