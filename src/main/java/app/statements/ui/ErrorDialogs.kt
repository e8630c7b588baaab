/*
 * Provides the help content shown with deposit errors and a mapping from an ErrorInfo to dialog
 * content. HelpContent stacks an uppercased title over three icon-led steps separated by 8 dp
 * spacers. The mapping special-cases one response code and otherwise returns the content the error
 * already carries.
 */
package app.statements.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import app.models.ErrorInfo
import app.ui5.HeadlineSmallWithDrawableStart
import app.ui5.TextWithMaxLines

object ErrorDialogs {
    @Composable
    fun HelpContent(modifier: Modifier = Modifier) {
        // The caller's modifier is applied to the column and also reused as the base of most
        // spacers and every step, so any size or padding it carries is applied at each of those
        // places as well.
        Column(
            modifier = modifier,
        ) {
            // Kotlin's uppercase() is locale-invariant, so the title does not change with the
            // device locale.
            TextWithMaxLines(stringResource(R.string.deposit_error_help_title).uppercase())
            Spacer(modifier.height(8.dp))
            // All three steps share the 40 dp size, 24 dp horizontal padding and 8 dp padding;
            // only the texts and icon differ.
            HeadlineSmallWithDrawableStart(
                text = stringResource(R.string.deposit_error_help_step1_title),
                description = stringResource(R.string.deposit_error_help_step1_description),
                drawableStart = R.drawable.ic_search,
                modifier = modifier.padding(8.dp),
                textUnit = 40.dp,
                horizontalPadding = 24.dp
            )
            Spacer(modifier.height(height = 8.dp))
            HeadlineSmallWithDrawableStart(
                text = stringResource(R.string.deposit_error_help_step2_title),
                description = stringResource(R.string.deposit_error_help_step2_description),
                drawableStart = R.drawable.direct_deposit_mobile,
                modifier = modifier.padding(8.dp),
                textUnit = 40.dp,
                horizontalPadding = 24.dp
            )
            Spacer(modifier.height(height = 8.dp))
            HeadlineSmallWithDrawableStart(
                text = stringResource(R.string.deposit_error_help_step3_title),
                description = stringResource(R.string.deposit_error_help_step3_description),
                drawableStart = R.drawable.ic_referral,
                modifier = modifier.padding(8.dp),
                textUnit = 40.dp,
                horizontalPadding = 24.dp
            )
            // This last spacer starts from a fresh Modifier, not the caller's.
            Spacer(Modifier.height(height = 8.dp))
        }
    }

    fun ErrorInfo.toDialogContent(): DialogContent {
        // Only HTTP 412 gets the partnership title; every other code keeps its own dialog content.
        return if (responseCode == 412)
            DialogContent.Error(
                title = StringOrResValue.ResValue(R.string.deposit_error_partnership_title),
                message = toGenericException().message?.let {
                    StringOrResValue.StringValue(
                        it
                    )
                },
            )
        else dialogContent
    }
}
