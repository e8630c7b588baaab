package com.alleria.wallet.managefunds.impl.movefunds

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.BodyText
import app.ui5.HeadlineText
import movefundsoptions.MoveFundsOption

/** The ways to move money out, one tappable row each (title, then its limit or detail). */
@Composable
fun MoveFundsList(items: List<MoveFundsOption>, onClick: (MoveFundsOption) -> Unit) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        items.forEach { item ->
            Column(Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                HeadlineText(stringResource(item.titleRes))
                item.subtitle?.let { BodyText(it.asString(context)) }
            }
        }
    }
}
