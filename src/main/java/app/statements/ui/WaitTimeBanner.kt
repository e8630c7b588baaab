/*
 * Draws a focusable, bordered wait-time banner from a PendingSlaUiState. NoSLA draws nothing.
 * Honor turns its ResponseTime into a ConditionValue through toCondition and then into localized
 * text through ConditionValue.text, and it adds a pluralized description. Any other state shows a
 * fixed title and description from string resources. Focus is not stored here: onFocusChange
 * reports it, and the caller feeds it back as isFocused, which picks the focused border. Each
 * visible line goes through WaitTimeText, which puts an inline icon before the text.
 */
package app.statements.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui5.floatResource
import com.alleria.account.statements.impl.R
import kotlin.math.ceil
import kotlin.math.floor
import rules.AboutDaysCondition
import rules.AboutHoursCondition
import rules.AboutMinuteCondition
import rules.AboutMinutesCondition
import rules.ConditionValue
import rules.DailyRangeCondition
import rules.HourlyRangeCondition
import rules.MinuteRangeCondition
import rules.PendingSlaUiState
import rules.ResponseTime
import rules.WithinDaysCondition
import rules.WithinHoursCondition
import rules.WithinMinuteCondition
import rules.WithinMinutesCondition

const val BANNER_ZERO = 0
const val BANNER_ZERO_SECONDARY = 0

/**
 * Sizes the icon from a float dimension resource read as dp, and tints it with the caller's color.
 */
@Composable
private fun WaitTimeIcon(
    tint: Color
){
    Icon(
        painter = painterResource(id = R.drawable.ic_icon_wait_time),
        contentDescription = null,
        modifier = Modifier
            .size(floatResource(R.dimen.wait_time_banner_icon_size).dp),
        tint = tint,
    )
}

@Composable
fun WaitTimeBannerContent(
    type: PendingSlaUiState,
    iconTint: Color,
    borderColor: Color,
    focusedBorderColor: Color,
    primaryTextColor: Color,
    secondaryTextColor: Color,
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the border and the clip, so the clipped content follows the drawn
    // outline.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.wait_time_banner_corner_radius))

    // Returning here emits no layout at all, so a NoSLA banner takes no space and the passed
    // modifier is never applied.
    if (type is PendingSlaUiState.NoSLA) {
        return
    }

    // The focused border uses its own width and the full focusedBorderColor. The unfocused border
    // replaces borderColor's alpha with the value from the resource.
    val border = if (isFocused) {
        BorderStroke(
            dimensionResource(id = R.dimen.wait_time_banner_focused_border_width),
            focusedBorderColor
        )
    } else {
        BorderStroke(
            dimensionResource(id = R.dimen.wait_time_banner_border_width),
            borderColor.copy(alpha = floatResource(R.dimen.wait_time_banner_border_alpha))
        )
    }

    // These are declared without values so that each branch below must assign all four; Kotlin's
    // definite-assignment check rejects a branch that misses one.
    val showPrimary: Boolean
    val showSecondary: Boolean
    val primary: String
    val secondary: String
    if (type is PendingSlaUiState.Honor) {
        primary = type.responseTime.text()
        // type.quantity serves both as the plural selector and as the format argument, so the
        // plural form and the printed number always agree.
        secondary = pluralStringResource(
            id = R.plurals.wait_time_description,
            count = type.quantity,
            type.quantity
        )
        // The Honor flags decide which lines appear. If both are false, none of the when branches
        // below match, and the banner is an empty bordered box at its minimum height.
        showPrimary = type.showResponseTime
        showSecondary = type.showDescription
    } else {
        primary = stringResource(id = R.string.app_screen_wait_time_no_sla_title)
        secondary = stringResource(id = R.string.app_screen_wait_time_no_sla_description)
        showSecondary = true
        showPrimary = true
    }

    // Modifier order matters here. The outer horizontal padding comes before the border, so it
    // lies outside the border. onFocusChanged precedes focusable so it observes that focusable's
    // state. The inner padding follows the clip, so content sits inside the border.
    // mergeDescendants makes the banner a single accessibility node.
    Column(
        modifier = modifier
            .defaultMinSize(minHeight = dimensionResource(id = R.dimen.wait_time_banner_min_height))
            .padding(horizontal = dimensionResource(id = R.dimen.wait_time_banner_padding))
            .fillMaxWidth(1f)
            .onFocusChanged {
                onFocusChange.invoke(
                    it.isFocused
                )
            }
            .focusable()
            .border(
                width = border.width,
                brush = border.brush,
                shape = shape
            )
            .clip(shape)
            .padding(dimensionResource(id = R.dimen.wait_time_banner_padding))
            .semantics(mergeDescendants = true) { }
            .testTag("ZUIWaitTimeBannerTag"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Branch order gives the two-line layout priority. In the secondary-only case the
        // description goes through WaitTimeText, so it gains the icon and uses secondaryTextColor
        // at full alpha instead of the resource alpha used below.
        when {
            (showPrimary && showSecondary) -> {
                Column {
                    WaitTimeText(
                        iconTint = iconTint,
                        text = primary,
                        textColor = primaryTextColor
                    )

                    // In the two-line layout only the primary line carries the icon; the
                    // description is plain centered text with its own semantics description.
                    Text(
                        text = secondary,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .semantics {
                                contentDescription = secondary
                            },
                        color = secondaryTextColor.copy(
                            alpha = floatResource(R.integer.wait_time_banner_description_alpha)
                        ),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            showPrimary -> {
                WaitTimeText(
                    iconTint = iconTint,
                    text = primary,
                    textColor = primaryTextColor
                )
            }
            showSecondary -> {
                WaitTimeText(
                    iconTint = iconTint,
                    text = secondary,
                    textColor = secondaryTextColor
                )
            }
        }
    }
}

/**
 * This is composable because the final step resolves string resources. The chain is ResponseTime
 * to ConditionValue to a localized string.
 */
@Composable
private fun ResponseTime.text(): String = toCondition().text()

// Buckets the response window into days, hours or minutes, rounding the bounds outward
private fun ResponseTime.toCondition(): ConditionValue {
    // Orders the pair so that upperSeconds is the larger value whichever field holds it; equal
    // values take the else branch with the same result.
    val (upperSeconds, lowerSeconds) = if (fromSeconds > toSeconds) {
        fromSeconds to toSeconds
    } else {
        toSeconds to fromSeconds
    }
    // Bounds round outward, with ceil for the upper bound and floor for the lower one, and each
    // coarser unit is derived from the already rounded finer unit. For example, 90 and 5400
    // seconds give minutes 1..90, hours 0..2 and days 0..1.
    val maxMinutes = ceil(upperSeconds / 60.0).toInt()
    val minMinutes = floor(lowerSeconds / 60.0).toInt()
    val maxHours = ceil(maxMinutes / 60.0).toInt()
    val minHours = floor(minMinutes / 60.0).toInt()
    val maxDays = ceil(maxHours / 24.0).toInt()
    val minDays = floor(minHours / 24.0).toInt()

    return when {
        // The thresholds are strict, so an upper bound of exactly 86400 seconds falls to the hours
        // branch and one of exactly 3600 falls to the minutes branch. For example, 172800 to
        // 259200 seconds gives minDays 2 and maxDays 3, which is DailyRangeCondition(2, 3).
        upperSeconds > 86400L -> when {
            minDays < 1 -> WithinDaysCondition(maxDays)
            maxDays == minDays -> AboutDaysCondition(maxDays)
            else -> DailyRangeCondition(minDays, maxDays)
        }
        // Continuing the 90 to 5400 second example, minHours is 0, so the result is
        // WithinHoursCondition(2). Equal bounds such as 7200 and 7200 give AboutHoursCondition(2).
        upperSeconds > 3600L -> when {
            minHours < 1 -> WithinHoursCondition(maxHours)
            maxHours == minHours -> AboutHoursCondition(maxHours)
            else -> HourlyRangeCondition(minHours, maxHours)
        }
        // Because lowerSeconds is at most upperSeconds, both minute counts equal 1 only when both
        // bounds are exactly 60 seconds. Any other upper bound of 60 seconds or less, including
        // zero or negative values, gives the within-a-minute condition.
        upperSeconds <= 60L -> if (maxMinutes == 1 && minMinutes == 1) {
            AboutMinuteCondition(R.string.wait_time_about_a_minute)
        } else {
            WithinMinuteCondition(R.string.wait_time_within_a_minute)
        }
        else -> when {
            // This branch covers upper bounds from 61 to 3600 seconds. For example, 120 to 300
            // seconds gives MinuteRangeCondition(2, 5), while a lower bound under 60 seconds gives
            // WithinMinutesCondition.
            minMinutes < 1 -> WithinMinutesCondition(maxMinutes)
            maxMinutes == minMinutes -> AboutMinutesCondition(maxMinutes)
            else -> MinuteRangeCondition(minMinutes, maxMinutes)
        }
    }
}

/**
 * Each condition supplies its own stringRes, and the text is filled with that condition's bounds;
 * the single-minute cases pass 1 as their only argument.
 */
@Composable
private fun ConditionValue.text(): String = when (this) {
    is AboutDaysCondition -> stringResource(stringRes, upperDays)
    is AboutHoursCondition -> stringResource(stringRes, upperHours)
    is AboutMinuteCondition -> stringResource(stringRes, 1)
    is AboutMinutesCondition -> stringResource(stringRes, upperMinutes)
    is DailyRangeCondition -> stringResource(stringRes, lowerDays, upperDays)
    is HourlyRangeCondition -> stringResource(stringRes, lowerHours, upperHours)
    is MinuteRangeCondition -> stringResource(stringRes, lowerMinutes, upperMinutes)
    is WithinDaysCondition -> stringResource(stringRes, upperDays)
    is WithinHoursCondition -> stringResource(stringRes, upperHours)
    is WithinMinuteCondition -> stringResource(stringRes, 1)
    is WithinMinutesCondition -> stringResource(stringRes, upperMinutes)
    // toCondition builds only the conditions above.
    else -> throw NoWhenBranchMatchedException()
}

@Composable
private fun WaitTimeText(
    iconTint: Color,
    text: String,
    textColor: Color,
) {
    // The key ties the inline-content marker in the annotated string to the matching entry in
    // inlineContentMap; the two must match, or the icon is not drawn.
    val generatedImageKey = "image"
    val annotatedString = buildAnnotatedString {
        appendInlineContent(generatedImageKey, "\uFFFD")
        append(text)
    }

    // The placeholder is sized in sp, so the reserved slot scales with the text's font size while
    // the icon inside it keeps its dp size.
    val inlineContentMap =
        mapOf(
            Pair(
                first = generatedImageKey,
                second = InlineTextContent(
                    placeholder = Placeholder(
                        width = floatResource(R.dimen.wait_time_banner_inline_icon_width).sp,
                        height = floatResource(R.dimen.wait_time_banner_inline_icon_height).sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    ),
                    children = {
                        WaitTimeIcon(
                            tint = iconTint
                        )
                    }
                )
            )
        )

    Text(
        text = annotatedString,
        modifier = Modifier
            .semantics {
                // The description is set to the plain text, so accessibility services read the
                // message without the inline icon marker.
                contentDescription = text
            },
        color = textColor,
        textAlign = TextAlign.Center,
        inlineContent = inlineContentMap
    )
}
