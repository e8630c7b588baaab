package app.ui5

import android.content.Context

object ChannelAndFetchUtils {

    // Capacity 0 is rendezvous, -1 conflated, -2 buffered and Int.MAX_VALUE unlimited.
    fun createChannel(capacity: Int = 0, onBufferOverflow: go.a_2 = go.a_2.SUSPEND): go.e_2 = when (capacity) {
        // A zero-capacity channel cannot drop, so a non-suspending strategy is given a capacity of
        // 1 with that strategy.
        0 -> if (onBufferOverflow == go.a_2.SUSPEND) go.e_2(0)
            else go.o_2(1, onBufferOverflow)
        Int.MAX_VALUE -> go.e_2(Int.MAX_VALUE)
        -1 -> if (onBufferOverflow != go.a_2.SUSPEND) {
            // Conflated already means keeping only the newest item, so a different overflow
            // strategy is rejected rather than combined.
            throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
        } else go.o_2(1, go.a_2.DROP_OLDEST)
        -2 -> if (onBufferOverflow == go.a_2.SUSPEND) go.e_2(go.h_2.b) else go.o_2(1, onBufferOverflow)
        else -> when (onBufferOverflow) {
            // Any other capacity suspends senders when full unless another overflow strategy is
            // given.
            go.a_2.SUSPEND -> go.e_2(capacity)
            else -> go.o_2(capacity, onBufferOverflow)
        }
    }

    /**
     * Returns the default instance's current value when it is an [Aq.r_2], otherwise null.
     */
    fun defaultRenderer(): Aq.r_2? = lp.h_2.d().d as? Aq.r_2

    /**
     * Runs the request through [client] and maps the outcome: failures are wrapped,
     * successes yield the value's payload.
     */
    suspend fun fetchResult(client: lp.h_2, context: Context, request: pp.j_2, options: zq.b_2): pp.m<*> {
        // The when has no else branch, so pp.m must have only these two subtypes for this to
        // compile.
        return when (val result = client.e(context, request.a, options, true)) {
            is pp.k_2 -> pp.k_2(sp.f_2(result.a))
            is pp.l<*> -> pp.l((result.a as pp.i_2).d)
        }
    }

    /** Runs [fetchResult] with the default client and default options. */
    suspend fun fetchResultDefault(context: Context, request: pp.j_2): pp.m<*> = fetchResult(pp.i_2.e, context, request, zq.b_2())

    /** Passes [host] and a callback wrapping [resultLauncher] to the launch helper. */
    fun launchForResult(launcher: nc.a_2, host: D8.p_2, resultLauncher: h.c_2) {
        q6_2.f(host, s6.h_2(null, null, resultLauncher, 2))
    }

    /**
     * Returns [range1] shifted and trimmed to account for removing the text covered by [range2].
     */
    fun clampRange(range1: Long, range2: Long): Long {
        val start1 = w1.L_2.e(range1)
        val end1 = w1.L_2.d(range1)
        val start2 = w1.L_2.e(range2)
        val end2 = w1.L_2.d(range2)

        var newStart = start1
        var newEnd = end1

        // Ends are exclusive here: ranges that only touch, such as 2..5 and 5..8, do not count as
        // overlapping.
        if (start2 < end1 && start1 < end2) {
            // Ranges overlap
            if (start2 <= start1 && end1 <= end2) {
                // range1 lies wholly inside range2, so it collapses to an empty range at start2.
                newStart = start2
                newEnd = start2
            } else if (start1 <= start2 && end2 <= end1) {
                // range2 lies inside range1: the start stays and only the end moves back.
                newEnd -= w1.L_2.c(range2)
            } else if (start2 < start1 && start1 < end2) {
                // range2 starts before range1 and ends inside it, so range1 now starts at start2
                // and its end moves back.
                newStart = start2
                newEnd -= w1.L_2.c(range2)
            } else {
                // The remaining case: range2 starts inside range1 and runs past its end, so range1
                // is cut at start2.
                newEnd = start2
            }
        } else if (end1 > start2) {
            // Here range2 lies wholly before range1: with range1 10..15 and range2 2..4, both ends
            // move back by w1.L_2.c(range2). A range2 after range1 leaves it unchanged.
            newStart -= w1.L_2.c(range2)
            newEnd -= w1.L_2.c(range2)
        }

        return Li.u0.d(newStart, newEnd)
    }

}
