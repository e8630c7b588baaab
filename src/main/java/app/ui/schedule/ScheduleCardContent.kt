/*
 * Three composables render card bodies from values and callbacks passed in by the caller, and each
 * must be called inside a Column because it extends ColumnScope. ScheduledSessionCardContent
 * formats an optional start time into a day, month, ordinal day and clock time, and turns a minute
 * count into hour and minute text. It draws a close icon over a scrolling column.
 * IllustratedInfoContent stacks a bordered illustration card, a headline and one bullet per list
 * entry, and adds an action only when a callback is given. StepCardContent places back and next or
 * close buttons around a step indicator, and every button sends its action back through the
 * lambdas it was given.
 */
package app.ui.schedule

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import collections.ItemList
import app.ui5.AppButton
import components.BodyText
import components.BulletText
import components.CardIllustration
import components.HeadlineText
import components.LabelText
import components.StepHeader
import components.StepIndicator
import components.TitleText
import components.appClickable
import app.theme.AppTheme
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Card content showing a scheduled session: title, start time, duration and a close button. */
@Composable
fun ColumnScope.ScheduledSessionCardContent(
    onClose: () -> Unit,
    durationMinutes: Int,
    context: Context,
    title: String,
    startTime: ZonedDateTime?,
) {
    // The Box lets the close image, declared after the column, draw on top of it and align to the
    // card's top-end corner instead of taking a place in the column's flow.
    Box(modifier = Modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState(0))
                .padding(horizontal = 24.dp, vertical = 26.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight with fill true gives this text column all the row width left after
                // the 4dp spacer and the badge box, which is at least 48dp wide, so a long title
                // wraps instead of pushing the badge out.
                Column(modifier = Modifier.weight(1f, true)) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(painterResource(2131231127), null, Modifier.size(13.dp))
                        BodyText(
                            stringResource(2131951776),
                            Modifier.padding(start = 8.dp),
                            AppTheme.accentColor,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                    TitleText(title, maxLines = 3)
                    // When startTime is null, the title is the last line in the text column and no
                    // date formatting or suffix lookup runs.
                    if (startTime != null) {
                        // The pattern gives the full day name, a comma, the short stand-alone
                        // month and a trailing space, so the day number and its suffix follow
                        // straight after the space; the formatters use the default locale.
                        val dayAndMonth = DateTimeFormatter.ofPattern("EEEE, LLL ").format(startTime)
                        val dayOfMonth = DateTimeFormatter.ofPattern("d").format(startTime)
                        // A day of month is at most 31, so the remainder by 100 leaves it
                        // unchanged. Day 12 matches 11..13 and takes the first branch. Day 21
                        // fails that test but ends in 1, day 22 ends in 2, and day 23 ends in 3.
                        val dayInHundred = dayOfMonth.toInt() % 100
                        // Ordinal suffix for the day of month; 11th to 13th take the default suffix
                        val ordinalSuffix = if (dayInHundred in 11..13) {
                            context.getString(2131952961)
                        } else if (dayOfMonth.toInt() % 10 == 1) {
                            context.getString(2131952960)
                        } else if (dayOfMonth.toInt() % 10 == 2) {
                            context.getString(2131952962)
                        } else if (dayOfMonth.toInt() % 10 == 3) {
                            context.getString(2131952963)
                        } else {
                            context.getString(2131952961)
                        }
                        // The resource gets two format arguments: the joined date text and a
                        // 12-hour clock time with its marker, so 14:05 formats as 2:05 followed by
                        // the locale's PM text.
                        val startText = stringResource(
                            2131951775,
                            dayAndMonth + (dayOfMonth + ordinalSuffix),
                            DateTimeFormatter.ofPattern("h:mm a").format(startTime),
                        )
                        Spacer(Modifier.height(2.dp))
                        BodyText(startText)
                    }
                }
                Spacer(Modifier.size(4.dp))
                // The 16dp ring circle is shifted 3dp right and 3dp up past the 46dp image's
                // top-end corner, and the 11dp centred dot leaves a 2.5dp ring of badgeRingColor
                // around badgeDotColor.
                Box(modifier = Modifier.widthIn(min = 48.dp)) {
                    Image(painterResource(2131231153), null, Modifier.size(46.dp))
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(3.dp, (-3).dp)
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(AppTheme.badgeRingColor),
                    ) {
                        Box(
                            Modifier
                                .align(Alignment.Center)
                                .size(11.dp)
                                .clip(CircleShape)
                                .background(AppTheme.badgeDotColor),
                        )
                    }
                }
            }
            HorizontalDivider(color = AppTheme.outlineColor)
            val durationLabel = stringResource(2131951791)
            // Integer division and remainder split the total. 135 gives 2 hours and 15 minutes, 45
            // gives 0 hours and 45 minutes, and 120 gives 2 hours and 0 minutes.
            val hours = durationMinutes / 60
            val minutes = durationMinutes % 60
            var durationText = if (hours < 1) {
                minutes.toString()
            } else {
                context.resources.getQuantityString(2131820546, hours, hours)
            }
            val minutesText = context.resources.getQuantityString(2131820547, minutes, minutes)
            // With 0 hours only the minute quantity text is shown, as for 45. With whole hours
            // only the hour text stays, as for 120. Otherwise the hour and minute texts are joined
            // with a literal " and ", as for 135.
            if (hours < 1) {
                durationText = minutesText
            } else if (minutes != 0) {
                durationText = durationText + " and " + minutesText
            }
            BodyText(stringResource(2131951774, durationLabel, durationText, stringResource(2131951778)))
        }
        // The image takes its content description from a string resource and calls onClose through
        // appClickable. The last modifier, align, places it in the outer Box's top-end corner,
        // above the column's 26dp top padding.
        Image(
            painterResource(2131231043),
            stringResource(2131952046),
            Modifier
                .widthIn(min = 24.dp)
                .appClickable(onClick = { onClose() })
                .padding(8.dp)
                .align(Alignment.TopEnd),
        )
    }
}

/** Scrollable content with an illustration card, a title, bullet lines and an optional action. */
@Composable
fun ColumnScope.IllustratedInfoContent(
    title: String,
    lines: ItemList,
    onAction: (() -> Unit)?,
    illustration: String,
    illustrationSize: Int,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))
        // The card is a fixed 128dp square centred in the column, and the illustration name and
        // size go to CardIllustration unchanged.
        Card(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(128.dp),
            shape = RoundedCornerShape(24.dp),
            border = BorderStroke(1.dp, AppTheme.outlineColor),
        ) {
            CardIllustration(illustration, illustrationSize)
        }
        Spacer(Modifier.height(24.dp))
        HeadlineText(title)
        Spacer(Modifier.height(8.dp))
        // Each ItemList element is cast to String, so a non-String element throws
        // ClassCastException during composition. An empty list leaves the headline followed only
        // by the 8dp spacer.
        for (line in lines) {
            BulletText(line as String, spacing = 8.dp)
        }
        // A null onAction drops the spacer, the label and the button together, so the content ends
        // with the last bullet.
        if (onAction != null) {
            Spacer(Modifier.height(8.dp))
            LabelText(stringResource(2131952551), color = AppTheme.accentColor)
            AppButton(stringResource(2131952522), onClick = { onAction() })
        }
    }
}

/** Step card content: header, step indicator and back / next / close buttons. */
@Composable
fun ColumnScope.StepCardContent(
    header: @Composable () -> Unit,
    step: Int,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onNext: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StepHeader(modifier = Modifier.fillMaxWidth()) { header() }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // On step 1 or lower no back button is composed, so SpaceBetween puts the indicator at
            // the start and the forward button at the end.
            if (step > 1) {
                AppButton(stringResource(2131951830), onClick = onBack, outlined = true)
            }
            StepIndicator(step)
            // The last step closes instead of going on
            if (step == 4) {
                // Only a step equal to 4 shows the close button; any other value, including one
                // above 4, shows the next button wired to onNext.
                AppButton(stringResource(2131952046), onClick = onClose)
            } else {
                AppButton(stringResource(2131952897), onClick = onNext)
            }
        }
    }
}
