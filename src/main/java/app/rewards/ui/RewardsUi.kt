/*
 * Holds stateless view and Compose helpers for rewards screens. They pass a view's summed ancestor
 * elevation to a Material shape drawable, map an integer to a corner treatment, and turn absolute,
 * relative or range positions into absolute coordinates. Range positions are resolved by
 * recursion. The operating-hours card shows one row per day that has hours, and each row speaks as
 * a single accessibility item.
 */
package app.rewards.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.compose.material3.Text as AppText
import com.google.android.material.shape.MaterialShapeDrawable as ComposeStateHolder
import com.google.android.material.shape.CutCornerTreatment as CutCornerStyle
import com.google.android.material.shape.RoundedCornerTreatment as RoundedCornerStyle
import position.Position
import app.particles.Absolute as AbsolutePosition
import app.particles.Between as PositionRange
import app.particles.Relative as RelativePosition
import com.google.android.material.shape.CornerTreatment as CornerStyle
import com.alleria.models.api.rewards.RewardsOperatingHours
import kotlin.random.Random

object RewardsUi {
    /**
     * Does nothing unless the drawable's elevation overlay is enabled. The walk stops at the first
     * ancestor that is not a View, such as the hierarchy's root ViewParent.
     */
    fun updateViewOffset(view: View, state: ComposeStateHolder) {
        if (state.isElevationOverlayEnabled) {
            var parent = view.parent
            var f = 0.0f
            // Sum the elevation of every ancestor view.
            while (parent is View) {
                f += ViewCompat.getElevation(parent)
                parent = parent.parent
            }
            // Refresh only when the summed ancestor elevation changed, so repeated layout passes
            // with the same hierarchy do no extra work (the setter redraws the shadow).
            if (state.parentAbsoluteElevation != f) {
                state.parentAbsoluteElevation = f
            }
        }
    }

    /**
     * The pattern uses the JVM default locale, so weekday and month abbreviations follow it, and
     * the day number is not zero-padded.
     */
    fun formatDayAndDate(date: java.time.LocalDate): String {
        return date.format(java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d"))
    }

    /**
     * The month is zero-padded, so month 3 gives "-03" after the year.
     */
    fun formatYearMonth(date: java.time.LocalDate): String {
        return date.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM"))
    }

    // 1 selects the cut style; every other value falls back to the rounded style.
    fun createSpec(type: Int): CornerStyle {
        // Zero and any value other than 1 take separate branches, but both return a new
        // RoundedCornerTreatment.
        return if (type != 0) {
            if (type != 1) {
                RoundedCornerStyle()
            } else {
                CutCornerStyle()
            }
        } else {
            RoundedCornerStyle()
        }
    }

    /**
     * Absolute positions are copied. Relative ones scale by the area's width and height but are
     * not offset by its left or top edge: x 0.5 in an area from left 100 to 300 gives 100, not
     * 200. Unknown Position subtypes throw IllegalArgumentException.
     */
    fun resolvePosition(position: Position, area: Rect): AbsolutePosition {
        return when (position) {
            is AbsolutePosition -> AbsolutePosition(position.x, position.y)
            is RelativePosition -> AbsolutePosition(
                (area.right - area.left) * position.x.toFloat(),
                (area.bottom - area.top) * position.y.toFloat()
            )
            is PositionRange -> {
                // Both bounds are resolved first, so a range can nest any supported position.
                // Random.nextFloat is in [0, 1), so the result lies between the bounds even when
                // max is below min.
                val min = resolvePosition(position.min, area)
                val max = resolvePosition(position.max, area)
                // Picks a random point between the two resolved bounds.
                AbsolutePosition(
                    Random.nextFloat() * (max.x - min.x) + min.x,
                    Random.nextFloat() * (max.y - min.y) + min.y
                )
            }
            else -> throw IllegalArgumentException("Unknown position $position")
        }
    }

    @Composable
    fun OperatingHoursCard(operatingHours: RewardsOperatingHours) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row {
                // The icon is decorative: its semantics are cleared, and Color.Unspecified keeps
                // the painter's own colours instead of tinting them.
                Icon(painterResource(2131231118), null, Modifier.clearAndSetSemantics { }, Color.Unspecified)
                Column(
                    Modifier.padding(start = 16.dp, top = 4.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(24.dp)
                ) {
                    // Days with null hours are skipped. Rows run from Sunday to Saturday, 24dp
                    // apart.
                    operatingHours.sunday?.let { OperatingHoursRow(2131953374, it) }
                    operatingHours.monday?.let { OperatingHoursRow(2131952794, it) }
                    operatingHours.tuesday?.let { OperatingHoursRow(2131953449, it) }
                    operatingHours.wednesday?.let { OperatingHoursRow(2131953560, it) }
                    operatingHours.thursday?.let { OperatingHoursRow(2131953410, it) }
                    operatingHours.friday?.let { OperatingHoursRow(2131952500, it) }
                    operatingHours.saturday?.let { OperatingHoursRow(2131953243, it) }
                }
            }
        }
    }

    @Composable
    fun OperatingHoursRow(labelRes: Int, text: String) {
        val label = stringResource(labelRes)
        Row(
            Modifier.fillMaxWidth().clearAndSetSemantics { contentDescription = "$label $text" },
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(label)
            AppText(text, Modifier.padding(start = 8.dp), textAlign = TextAlign.End)
        }
    }
}
