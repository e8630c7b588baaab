/*
 * Packs many small zero-argument actions into one Function0, with caseIndex choosing the branch
 * and target and payload1 holding the two captured values that each branch casts to its own types.
 * invoke switches on the index to do one of several jobs: pick a view-model factory, toggle or
 * update state holders, build fallback bounds, compute a drag handle position, format diagnostic
 * messages, or snap an animated value. Every index outside 0 through 18 runs the animated-value
 * branch. Each index must be paired with the argument types its branch expects, because a mismatch
 * only fails with a cast error when invoke runs.
 */
package app.ui.dispatch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import session.AnimatedValue
import collections.CollectionUtils
import collections.MutableCollectionUtils
import com.alleria.account.updateaddress.impl.selmezo.SelmeZoFragment
import com.alleria.account.updateaddress.impl.addressentry.AddressEntryFragment
import com.alleria.account.updateaddress.impl.addresssearch.AddressSearchFragment
import com.alleria.account.updateaddress.impl.raltarel.RaltaRelFragment
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.support.impl.torredor.TorreDorFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.onboarding.impl.signup.accounttypeselection.AccountTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.businesstypeselection.BusinessTypeSelectionFragment
import com.alleria.wallet.onboarding.impl.signup.dobentry.DobEntryFragment
import events.Event
import events.ViewState
import geometry.Bounds
import geometry.PointResult
import app.dispatch3.VisibilityState
import layout.MeasureNode
import messaging.EventSink
import motion.AnimationHost
import app.util.ParseCursor
import app.coordinator.MutableFloatState
import app.coordinator.MutableState
import selection.SelectionCallback
import selection.SelectionItem
import selection.SuspendCallbackWrapper
import sizing.SizeConversions
import strings.LineIterator
import text.AnnotatedText
import text.TextRangeOps
import textfield.SelectionMode
import textfield.TextLayoutBuilder
import textfield.TextLayoutState
import textselection.ComposeStateHolder
import unit.PackedSize
import app.statements.ui.FloatMath
import util.RectFactory
import java.io.PrintWriter
import java.io.StringWriter
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The primary constructor takes the index first, and the secondary constructors only reorder their
 * arguments into these three fields.
 */
class DispatchingFunction(private val caseIndex: Int, private val target: Any?, private val payload1: Any?) : Function0<Any?> {
    /**
     * Fixes the index at 7, so target is the optional bounds supplier and payload is the node used
     * as the fallback.
     */
    constructor(target: Function0<Any?>, payload: MeasureNode) : this(7, target, payload)

    /**
     * Lets a state holder be passed second, but the index still picks the branch, so the holder
     * must match that branch's cast.
     */
    constructor(payload1: Any?, target: MutableState<*>, caseIndex: Int) : this(caseIndex, target, payload1)

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            // Flips the stored boolean and marks the view state dirty on every call, so two calls
            // restore the value but leave dirty set.
            val controller = target as MutableState<Boolean>
            controller.value = !controller.value
            (payload1 as ViewState).dirty = true
            Unit
        }
        1 -> {
            // Forces the lazy owner and uses its default factory only when the owner implements
            // HasDefaultViewModelProviderFactory; otherwise the SelmeZoFragment's own factory is
            // returned. Cases 2, 5, 6, 8, 10, 11, 12, 16 and 17 repeat this with their own
            // fragment types.
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as SelmeZoFragment).defaultViewModelProviderFactory
        }
        2 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as AccountTypeSelectionFragment).defaultViewModelProviderFactory
        }
        3 -> {
            val newValue = payload1 as VisibilityState
            val swipeState = target as MutableState<VisibilityState>
            val oldValue = swipeState.value
            // Stores the new value only when the selection range or the composition differs, so an
            // equal value causes no state write; a value that differs only in other fields is not
            // stored.
            if (!TextRangeOps.rangesEqual(newValue.selection, oldValue.selection) || newValue.composition != oldValue.composition) {
                swipeState.value = newValue
            }
            Unit
        }
        // With a state present, runs each transform in order on a builder seeded with the current
        // text, writes the result back and returns it; with no transforms the current text is
        // written back unchanged. A null target returns payload1 as text.
        4 -> (target as TextLayoutState?)?.let { st ->
            val path = st.transforms
            val result = if (path.isEmpty()) st.text
            else {
                val reg = TextLayoutBuilder(st.text)
                path.forEach { it.invoke(reg) }
                reg.text
            }
            st.text = result
            result
        } ?: (payload1 as AnnotatedText)
        5 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as AddressEntryFragment).defaultViewModelProviderFactory
        }
        6 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as BusinessTypeSelectionFragment).defaultViewModelProviderFactory
        }
        7 -> {
            // Prefers the supplier's bounds; when the supplier or its result is null, builds a
            // rectangle at offset 0 with the node's size, but only while the node's tail is
            // attached, else returns null.
            val coord = (target as Function0<*>?)?.invoke() as Bounds?
            val source = payload1 as MeasureNode
            if (coord != null) coord else {
                val node = source.takeIf { it.tail().isAttached }
                val pos = node?.let { RectFactory.fromOffsetAndSize(0L, SizeConversions.toSize(it.size)) }
                pos
            }
        }
        8 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as AddressSearchFragment).defaultViewModelProviderFactory
        }
        9 -> {
            (target as EventSink).send(payload1 as Event)
            Unit
        }
        10 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as TorreDorFragment).defaultViewModelProviderFactory
        }
        11 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as RaltaRelFragment).defaultViewModelProviderFactory
        }
        12 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as DobEntryFragment).defaultViewModelProviderFactory
        }
        13 -> {
            // offset is the packed handle size; its upper 32 bits are read below as the width used
            // for the distance check.
            val offset = (target as MutableState<PackedSize>).value.packed
            val manager = payload1 as ComposeStateHolder
            // A null drag position skips all steps and yields the unspecified result.
            val position = manager.currentDragPosition()

            PointResult(run {
                if (position != null) {
                    val holder = manager.layoutHolder
                    val grouping = if (holder != null) holder.textDelegate.text else null
                    if (grouping != null && grouping.text.isNotEmpty()) {
                        val mode = manager.draggingMode.value
                        val targetOffset = when (mode) {
                            // The selection is a packed range with the start in the upper 32 bits
                            // and the end in the lower 32, so Single and Start follow the start
                            // and End follows the end; a null mode gives -1 and the unspecified
                            // result.
                            SelectionMode.Single, SelectionMode.Start -> (manager.fieldValue().selection shr 32).toInt()
                            SelectionMode.End -> (manager.fieldValue().selection and 0xFFFFFFFFL).toInt()
                            null -> -1
                        }
                        if (targetOffset != -1) {
                            val line = manager.layoutHolder?.layoutResult()
                            if (line != null) {
                                val text = manager.layoutHolder?.let { it.textDelegate.text }
                                if (text != null) {
                                    // Maps the offset into transformed text and clamps it to
                                    // 0..length, e.g. 12 in a 10-character text becomes 10.
                                    val lineIndex = FloatMath.clampInt(
                                        manager.offsetMapping.toTransformed(targetOffset),
                                        0,
                                        text.text.length
                                    )

                                    // Converts the drag position to layout coordinates and reads x
                                    // back from the upper 32 bits as float bits.
                                    val tapX = Float.fromBits((line.toLayoutCoordinates(position.packed) shr 32).toInt())
                                    val dpToPx = line.layout
                                    val paragraphs = dpToPx.paragraphs
                                    val row = paragraphs.lineForOffset(lineIndex)
                                    val left = dpToPx.lineLeft(row)
                                    val right = dpToPx.lineRight(row)

                                    // Clamps x into the line's horizontal span, using min and max
                                    // so the order of left and right doesn't matter; with edges 40
                                    // and 200, x 250 becomes 200.
                                    val relativeX = FloatMath.clampFloat(
                                        tapX,
                                        kotlin.math.min(left, right),
                                        kotlin.math.max(left, right)
                                    )
                                    // The handle follows the line only for a zero size or when the
                                    // pointer is at most half the width outside the line: with
                                    // width 40 and x 250 clamped to 200, the gap of 50 exceeds 20,
                                    // so the unspecified result is returned.
                                    if (PackedSize.equalsPacked(offset, 0L) ||
                                        !(kotlin.math.abs(tapX - relativeX) > (offset shr 32).toInt() / 2)
                                    ) {
                                        // vertical center of the line that holds the offset
                                        val top = paragraphs.lineTop(row)
                                        val centerY = (paragraphs.lineBottom(row) - top) / 2 + top
                                        // Packs x into the upper and y into the lower 32 bits as
                                        // raw float bits, the same layout x was read from above.
                                        return@run (centerY.toRawBits().toLong() and 0xFFFFFFFFL) or
                                            (relativeX.toRawBits().toLong() shl 32)
                                    }
                                }
                            }
                        }
                    }
                }
                // packed unspecified position
                9205357640488583168L
            })
        }
        14 -> {
            val stackTrace = payload1 as Throwable
            // Prints the throwable's stack trace into a string, then splits it into lines for the
            // message below.
            val writer = StringWriter().apply { stackTrace.printStackTrace(PrintWriter(this)) }.toString()
            val traceSource = LineIterator(writer)
            // Empty and single-line traces get an empty list or a one-element list, so an
            // ArrayList is only built for two or more lines.
            val traceList: List<Any?> = if (!traceSource.hasNext()) emptyList()
            else {
                val first = traceSource.next()
                if (!traceSource.hasNext()) listOf(first) else ArrayList<Any?>().apply {
                    add(first)
                    while (traceSource.hasNext()) add(traceSource.next())
                }
            }
            // Uses Locale.US so the formatting does not depend on the device locale; the arguments
            // are the instance name from target and the transformed trace lines joined with
            // newlines.
            String.format(
                Locale.US,
                "SDK instance with name %s is not found, returning no-op implementation. Please make sure to call Datadog.initialize([instanceName]) before getting the instance. SDK instance was requested from:\n%s",
                *Arrays.copyOf(arrayOf<Any?>(target as String, CollectionUtils.transformLines(traceList).joinToString("\n")), 2)
            )
        }
        // Reports how many consecutive digits were counted against how many the cursor still
        // needs.
        15 -> {
            "Only found ${(target as Ref.IntRef).element} digits in a row, but need to parse ${(payload1 as ParseCursor).digitsToParse()}"
        }
        16 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as LocationPasscodeFragment).defaultViewModelProviderFactory
        }
        17 -> {
            val loader = (payload1 as Lazy<ViewModelStoreOwner>).value as? HasDefaultViewModelProviderFactory
            val result = loader?.defaultViewModelProviderFactory
            if (result != null) result else (target as CashDepositMapFragment).defaultViewModelProviderFactory
        }
        18 -> {
            // When the captured item is not the wrapper's current one, removes items matching a
            // callback built from it and invalidates the scope when one is set; when it is
            // current, nothing changes.
            val resultWrapper = payload1 as SuspendCallbackWrapper
            val rule = resultWrapper.current
            val inf = target as SelectionItem
            if (inf != rule) {
                val listener = SelectionCallback(inf, 1)

                MutableCollectionUtils.removeMatching(resultWrapper.items, listener)

                resultWrapper.scope?.invalidate()
            }
            Unit
        }
        else -> {
            // Converts the payload to a float through the value's converter for the snap below.
            val animatedValue = target as AnimatedValue
            val parent = animatedValue.host as AnimationHost
            val adapter = animatedValue.converter()
            val generated = adapter.toFloat(payload1)
            // A NaN result skips the snap, leaving value, velocity and the pending update
            // untouched.
            if (!java.lang.Float.isNaN(generated)) {
                val parent = parent.owner
                (parent.valueState as MutableFloatState).setFloatValue(generated)
                (parent.velocityState as MutableFloatState).setFloatValue(0f)
                // Sets the value, zeroes the velocity and clears the pending update together, so
                // the snap starts from rest.
                animatedValue.updatePending(null)
            }
            // Runs on every call, so the target follows the payload even when a NaN conversion
            // skipped the snap.
            animatedValue.updateTarget(payload1)
            Unit
        }
    }
}
