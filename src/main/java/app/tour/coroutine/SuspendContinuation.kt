/*
 * Holds the state of SuspendUtils.awaitLifecycle between suspensions, including the saved owners,
 * the last result and a label. On resumption, invokeSuspend stores the result and calls
 * awaitLifecycle again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tour.coroutine

import androidx.lifecycle.r_2
import app.utils.SuspendUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.y_2

/**
 * Continuation holding the suspended state of [SuspendUtils.awaitLifecycle].
 */
class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var owner: r_2? = null
    var sourceOwner: y_2? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the highest bit of label and keeps the lower bits, which awaitLifecycle can read to
        // tell a resumption apart from a new call.
        label = label or Int.MIN_VALUE
        return SuspendUtils.awaitLifecycle(null, this)
    }
}
