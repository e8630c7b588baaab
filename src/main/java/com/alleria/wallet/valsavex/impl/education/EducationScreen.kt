package com.alleria.wallet.valsavex.impl.education

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.wallet.valsavex.impl.R

/** The EBT cash education: what linking a benefits card does, with continue and close. */
@Composable
internal fun EducationScreen(onClose: () -> Unit, onContinue: () -> Unit) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.ebt_cash_close)) }
        ValsaVexEducationContent()
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.ebt_cash_continue)) }
    }
}
