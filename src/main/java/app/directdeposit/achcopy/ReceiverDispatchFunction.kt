/*
 * Packs seventeen receiver-bound calls behind one no-argument function, choosing the call by an
 * integer fixed at construction. Most cases cast the stored receiver to the type they need, then
 * either return Unit after a side effect or return the value they compute, such as a Boolean or a
 * call result. Case 6 is the largest: it pushes one target's state through the nodes it visits
 * upward and marks every other queued node inactive, then runs a callback and resets shared state.
 */
package app.directdeposit.achcopy

import android.os.Build
import android.os.Looper
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import com.alleria.ewa.advance.impl.coordinator.BriraDexCoordinatorActivity
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.billpayguide.BillPayGuideFragment
import java.time.Clock

/**
 * Calls one of several functions bound to [receiver], selected by [dispatchIndex].
 */
class ReceiverDispatchFunction(
    private val dispatchIndex: Int,
    private val receiver: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Indices outside 0 to 16 fall to the else branch, and a receiver of the wrong type makes
        // the cast throw ClassCastException. Pairs 0 and 1, 10 and 11, and 12 and 13 run identical
        // calls.
        return when (dispatchIndex) {
            0 -> {
                val r = receiver as DirectDepositAchCopyFragment
                r.showGeneralErrorDialog()
                Unit
            }
            1 -> {
                val r = receiver as DirectDepositAchCopyFragment
                r.showGeneralErrorDialog()
                Unit
            }
            2 -> {
                // Cases 2 and 3 differ only in the prefix string passed along with the current
                // thread's name, and they return whatever Xn.n_2.t returns.
                val name = Thread.currentThread().getName()
                Xn.n_2.t(name, "Firebase Background Thread #", false)
            }
            3 -> {
                val name = Thread.currentThread().getName()
                Xn.n_2.t(name, "Firebase Blocking Thread #", false)
            }
            4 -> {
                // Returns true only when called off the main thread, using the main Looper's
                // current-thread check.
                !Looper.getMainLooper().isCurrentThread()
            }
            5 -> {
                val r = receiver as SsoWebViewFragment
                r.sendCloseClickedOutputAndTrackEvent()
                Unit
            }
            6 -> {
                // r.c.get() supplies the target node. When it is null, control goes straight to
                // the sweep that marks every queued node inactive.
                val r = receiver as R0.g_2
                val targetNode = r.c.get() as R0.z_2?
                val targetNodes = r.d
                val eventNodes = r.e
                if (targetNode == null) {
                    // Walks the occupied slots of the set and marks every queued node inactive.
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    // Each metadata long packs 8 one-byte entries, and a byte below 128 marks
                    // element (i shl 3) + j as present. Because lastIndex is size - 2, the last
                    // word visited is metadata[size - 2].
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every word before lastIndex and 7 for the last
                                // one. For example, with i = 3 and lastIndex = 5, (3 - 5).inv() is
                                // 1 and ushr 31 gives 0; with i = lastIndex, 0.inv() is -1 and
                                // ushr 31 gives 1. That count of 7 then ends the loop through the
                                // break.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        (elements[(i shl 3) + j] as R0.e_2).z(R0.y_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (targetNode.n) {
                    // N0 runs only when targetNodes.c returns true for the target. M0 is read
                    // after that call, so activeState is taken once N0 has run.
                    if (targetNodes.c(targetNode)) {
                        targetNode.N0()
                    }
                    val activeState = targetNode.M0()
                    if (!targetNode.a.n) {
                        i1.a_2.b("visitAncestors called on an unattached node")
                    }
                    // Visits the ancestors, updating queued nodes with the target's state.
                    var node: M0.q_2? = targetNode.a
                    var layoutNode: l1.G_2? = l1.f_2.x(targetNode)
                    // depth counts only visited nodes whose kind set has bit 0x400, one of the two
                    // bits in the 0x1400 mask. It is never reset, so it carries across layout
                    // levels.
                    var depth = 0
                    while (layoutNode != null) {
                        // A layout level's node chain is scanned only if (F.g).d shares a bit with
                        // 0x1400; otherwise that whole level is skipped.
                        if (((layoutNode.F.g as M0.q_2).d and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.c
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        depth++
                                    }
                                    if (node is R0.e_2 && eventNodes.c(node)) {
                                        // Suppose the first matching node lacks 0x400: it sees
                                        // depth 0. The first node with 0x400 raises depth to 1,
                                        // and both of these get activeState. A later 0x400 node
                                        // makes depth 2, so it and every queued node after it get
                                        // ActiveParent.
                                        if (depth <= 1) {
                                            node.z(activeState)
                                        } else {
                                            node.z(R0.y_2.ActiveParent)
                                        }
                                        eventNodes.l(node)
                                    }
                                }
                                node = node.e
                            }
                        }
                        // Moves to the next layout node from v() and restarts at the head of its
                        // chain, F.f. The walk ends once v() returns null.
                        layoutNode = layoutNode.v()
                        val nodeChain = layoutNode?.F
                        node = if (nodeChain != null) nodeChain.f as l1.v0_2? else null
                    }
                    // Nodes still queued are not ancestors of the target and become inactive.
                    val elements = eventNodes.b
                    val metadata = eventNodes.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Same packing as the first sweep: 8 entries per word, and 7 on
                                // the word at lastIndex.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        (elements[(i shl 3) + j] as R0.e_2).z(R0.y_2.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Reached on every path through case 6, including a null target and a target whose
                // n is false. r.b runs first, then b() on both node sets, then r.f is cleared.
                r.b.invoke()
                targetNodes.b()
                eventNodes.b()
                r.f = false
                Unit
            }
            7 -> {
                val r = receiver as R0.m
                // r.c runs only when r.l is null or r.f.M0() reports Inactive; otherwise the case
                // does nothing and returns Unit.
                if (r.l == null || r.f.M0() == R0.y_2.Inactive) {
                    r.c.invoke()
                }
                Unit
            }
            8 -> {
                val r = receiver as AccountNumbersFragment
                r.showGeneralErrorDialog()
                Unit
            }
            9 -> {
                val r = receiver as BriraDexCoordinatorActivity
                r.finish()
                Unit
            }
            10 -> {
                val r = receiver as BillPayGuideFragment
                r.showGeneralErrorDialog()
                Unit
            }
            11 -> {
                val r = receiver as BillPayGuideFragment
                r.showGeneralErrorDialog()
                Unit
            }
            12 -> {
                val r = receiver as e.A_2
                r.f()
                Unit
            }
            13 -> {
                val r = receiver as e.A_2
                r.f()
                Unit
            }
            14 -> {
                val r = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // Separate SDK checks gate the two calls: G.d_2.i needs API 30 and the
                // content-capture session needs 29. The case returns null below 29 or when no
                // session is found, and otherwise returns p1.a_2's result.
                if (sdkInt >= 30) {
                    G.d_2.i(r)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = h2.a_2.b(r)
                    if (session != null) {
                        p1.a_2(session, r)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            15 -> {
                val r = receiver as m1.w_2
                // Clears focus whenever the view itself or one of its descendants holds it, since
                // hasFocus() covers both cases.
                if (r.isFocused() || r.hasFocus()) {
                    r.clearFocus()
                } else if (r.hasFocus()) {
                    val x = r.findFocus()
                    if (x != null) x.clearFocus()
                    r.clearFocus()
                }
                Unit
            }
            16 -> {
                val r = receiver as m1.w_2
                r.A()
            }
            else -> {
                // Any other index returns oo.n_2 applied to the current instant from the system
                // UTC clock.
                oo.n_2(Clock.systemUTC().instant())
            }
        }
    }
}
