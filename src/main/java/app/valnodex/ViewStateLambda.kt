/*
 * Either builds a new ValnoDexViewState that opens the limits bottom sheet or places two
 * Placeables, depending on caseIndex. firstValue, secondValue and weightState are untyped and cast
 * differently in each case.
 */
package app.valnodex

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Placeable
import app.ui5.ListItemMapper
import com.alleria.androidextensions.api.util.StringOrResValue

class ViewStateLambda(
    val count: Int,
    val caseIndex: Int,
    val firstValue: Any?,
    val secondValue: Any?,
    val weightState: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0: the list in firstValue is mapped into items, the resource values from
                // secondValue and weightState fill their constructor slots, and the returned copy
                // sets showBottomSheet to true.
                val composer = p1 as ValnoDexViewState
                val land = ListItemMapper.map(firstValue as ArrayList<*>)
                val velocity = StringOrResValue.ResValue(2131953304)
                val endTime = secondValue as StringOrResValue.ResValue
                val duration = weightState as StringOrResValue.ResValue
                val bottomSheetValues = ValnoDexBottomSheetViewState(
                    land,
                    count,
                    false,
                    endTime,
                    duration,
                    velocity,
                    true
                )
                return composer.copy(
                    bottomSheetValues = bottomSheetValues,
                    showBottomSheet = true
                )
            }
            else -> {
                p1 as Placeable.PlacementScope
                // The offset is the state's current number as a float times count, truncated by
                // toInt: for example 0.75 × 4 = 3.0 gives 3, and 0.5 × 3 = 1.5 gives 1.
                val offset = ((weightState as State<*>).value as Number).toFloat() * count
                p1.f(firstValue as Placeable, offset.toInt(), 0, 0.0f)
                Placeable.PlacementScope.h(p1, secondValue as Placeable, 0L)
                return Unit
            }
        }
    }
}
