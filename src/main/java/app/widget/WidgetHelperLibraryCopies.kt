package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.L_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui5.launchFromFragment
import callback.AbstractCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import okio.AsyncTimeout
import onboarding.signup.NavigationLambda

/**
 * Members of WidgetHelper that copy library internals under R8 names no served library has: okio's
 * timeout watchdog, kotlin-reflect's type projection and Firebase / Play services callbacks. The real
 * libraries carry the same code, so this file stays out of the build (sources-never).
 */
object WidgetHelperLibraryCopies :
    C4.b_2,
    Ki.d_2,
    Lj.p_2,
    Rk.h_2,
    Pd.a_2,
    ch.a_2,
    Ci.e_2 {

  /** Inserts [node] into the watchdog queue, which is ordered by remaining time. */
  @JvmStatic
  fun enqueueTimeout(node: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
    val lock = AsyncTimeout.h
    if (AsyncTimeout.l == null) {
      AsyncTimeout.l = AsyncTimeout()
      val thread = To.c_2("Okio Watchdog")
      thread.isDaemon = true
      thread.start()
    }
    val now = System.nanoTime()
    if (timeoutNanos != 0L && hasDeadline) {
      // With both a timeout and a deadline, the earlier of the two wins, stored as an absolute
      // nanoTime.
      node.g = Math.min(timeoutNanos, node.c() - now) + now
    } else if (timeoutNanos != 0L) {
      node.g = timeoutNanos + now
    } else {
      if (!hasDeadline) {
        // A node with neither a timeout nor a deadline must never be queued.
        throw AssertionError()
      }
      node.g = node.c()
    }
    // Compared as differences from now so nanoTime wraparound does not break ordering.
    val remaining = node.g - now
    var prev = AsyncTimeout.l!!
    var next: AsyncTimeout?
    while (true) {
      next = prev.f
      // Stops at the first node expiring later, so equal remaining times keep insertion order.
      if (next == null || remaining < next.g - now) {
        break
      }
      prev = next
    }
    node.f = next
    prev.f = node
    // Only a new head changes the watchdog's next wake-up, so only then is it signalled.
    if (prev == AsyncTimeout.l) {
      AsyncTimeout.i.signal()
    }
  }

  /**
   * Waits for the head of the watchdog queue to time out. Returns the timed-out node, the head
   * itself when the queue stayed idle long enough, or null when nothing timed out yet.
   */
  @JvmStatic
  @Throws(InterruptedException::class)
  fun awaitNextTimeout(): AsyncTimeout? {
    val head = AsyncTimeout.l!!
    val node = head.f
    if (node == null) {
      val start = System.nanoTime()
      AsyncTimeout.i.await(AsyncTimeout.j, TimeUnit.MILLISECONDS)
      // Returning the head tells the watchdog the queue stayed empty for the whole idle period.
      return if (AsyncTimeout.l!!.f == null && System.nanoTime() - start >= AsyncTimeout.k) {
        AsyncTimeout.l
      } else {
        null
      }
    }
    val now = System.nanoTime()
    val waitNanos = node.g - now
    if (waitNanos > 0L) {
      // Returns null after waiting so the caller re-reads the head, which may have changed
      // meanwhile.
      AsyncTimeout.i.await(waitNanos, TimeUnit.NANOSECONDS)
      return null
    }
    // Unlinks the expired node from the head before handing it back.
    AsyncTimeout.l!!.f = node.f
    node.f = null
    node.e = 2
    return node
  }

  @JvmStatic
  fun computeProjection(
      parameter: Xm.O_2,
      typeAttr: ln.a_2,
      typeParameterUpperBoundEraser: K3.l,
      erasedUpperBound: Mn.y_2,
  ): Mn.Q_2 {
    // Forces the attribute flag on before reading its mode.
    val attr = if (!typeAttr.c) typeAttr.b(1) else typeAttr
    val mode = w.o_2.m(attr.b)
    // Modes 0 and 1 take the parameter-based path; mode 2 always yields projection kind 1 on the
    // erased bound.
    if (mode != 0 && mode != 1) {
      if (mode != 2) {
        throw NoWhenBranchMatchedException()
      }
      return Mn.S_2(1, erasedUpperBound)
    }
    val keepsBound = when (parameter.F()) {
      1, 3 -> true
      2 -> false
      else -> throw NullPointerException()
    }
    if (!keepsBound) {
      return Mn.S_2(1, Cn.e_2.e(parameter).n())
    }
    // A bound with its own parameters keeps the bound under projection kind 3; otherwise the
    // decision moves to Mn.a0_2.k.
    val parameters: Collection<*> = erasedUpperBound.b0().parameters
    if (parameters.isNotEmpty()) {
      return Mn.S_2(3, erasedUpperBound)
    }
    return Mn.a0_2.k(parameter, attr)
  }

  override fun a(context: Context) {}

  override fun b() {}

  override fun c(context: Context, name: String, flag: Boolean): Int {
    return ch.d_2.d(context, name, flag)
  }

  override fun d(context: Context, name: String): Int {
    return ch.d_2.a(context, name)
  }

  override fun e(): String? {
    return null
  }

  override fun f(value: Float): Boolean {
    throw IllegalStateException("not implemented")
  }

  override fun g(container: Hf.B0_2): Any {
    val dependency = container.b(lk.f_2::class.java) as lk.f_2
    synchronized(lh.s_2::class.java) {
      // Both required-property bits are always set here, so the missing-properties branch cannot
      // fire.
      val setBits = (1 or 2).toByte()
      if (setBits.toInt() != 3) {
        val builder = StringBuilder()
        if ((setBits.toInt() and 1) == 0) {
          builder.append(" enableFirelog")
        }
        if ((setBits.toInt() and 2) == 0) {
          builder.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + builder.toString())
      }
      val config = lh.o_2()
      synchronized(lh.s_2::class.java) {
        // Lazily creates the shared lh.s_2 instance under the class lock.
        if (lh.s_2.a == null) {
          lh.s_2.a = lh.r_2(0)
        }
        val handle = lh.s_2.a.M0(config) as lh.q_2
      }
    }
    return jk.a_2(0)
  }

  override fun h(): M4.a_2 {
    throw IllegalStateException("not implemented")
  }

  override fun i(value: Float): Boolean {
    return false
  }

  override fun isEmpty(): Boolean {
    return true
  }

  override fun k(): Rk.g_2 {
    return Rk.g_2()
  }

  override fun l(): Float {
    return 1.0f
  }

  override fun m(): Float {
    return 0.0f
  }

  override fun n(number: Long, text: String) {}

  override fun x(): Any {
    return ArrayList<Any?>()
  }
}
