/*
 * Builds the education screen body as a composable lambda with a ColumnScope receiver, so it can
 * only run where a column scope exists. It stacks a centred image, a title, a body paragraph and
 * three icon rows inside a column padded 16dp on each side. Fixed-height spacers set the vertical
 * rhythm between them.
 */
package com.alleria.wallet.valsavex.impl.education

import com.alleria.wallet.valsavex.impl.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.BodyText
import app.ui5.IconTextRow
import components.TitleText
import androidx.compose.foundation.Image as IconImage

/**
 * Scaffold content of the EBT Cash education screen: an image, a title,
 * a description and three rows with an icon, a title and a subtitle.
 */
val ValsaVexEducationContent: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(24.dp))
        // align refers to the inner Column's scope, so the 128dp image is centred within the
        // padded width. ContentScale.Fit keeps the drawable's aspect ratio inside that square. The
        // null contentDescription marks the image as decorative for accessibility.
        Image(
            painter = painterResource(R.drawable.a_ic_manage_funds_ebt_cash),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).size(128.dp),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(24.dp))
        // The title resource is a format string, and the app name is resolved from its own
        // resource and passed in as the argument at runtime.
        TitleText(stringResource(R.string.ebt_cash_education_title, stringResource(R.string.app_name)))
        Spacer(Modifier.height(16.dp))
        BodyText(stringResource(R.string.ebt_cash_education_body))
        Spacer(Modifier.height(28.dp))
        // Each row takes an icon drawable, a title string and a subtitle string.
        IconTextRow(
            icon = { IconImage(painterResource(R.drawable.ic_cash_account), contentDescription = null) },
            text = stringResource(R.string.ebt_cash_education_row1_title),
            subtitle = stringResource(R.string.ebt_cash_education_row1_subtitle),
            onClick = null,
        )
        // Every row gets onClick = null, so none of them passes a click handler.
        Spacer(Modifier.height(16.dp))
        IconTextRow(
            icon = { IconImage(painterResource(R.drawable.ic_clock), contentDescription = null) },
            text = stringResource(R.string.ebt_cash_education_row2_title),
            subtitle = stringResource(R.string.ebt_cash_education_row2_subtitle),
            onClick = null,
        )
        Spacer(Modifier.height(16.dp))
        IconTextRow(
            icon = { IconImage(painterResource(R.drawable.ic_check_circle), contentDescription = null) },
            text = stringResource(R.string.ebt_cash_education_row3_title),
            subtitle = stringResource(R.string.ebt_cash_education_row3_subtitle),
            onClick = null,
        )
        // The bottom gap matches the 24dp used above the image.
        Spacer(Modifier.height(24.dp))
    }
}
