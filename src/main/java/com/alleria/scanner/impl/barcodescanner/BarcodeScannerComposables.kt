/*
 * Renders the barcode scanner screen as a column of scrim-covered strips around a see-through
 * middle area, where a square frame outline is drawn. Taps become ScannerMarker events passed to
 * the caller's handler. ScannerScreen measures the available width with BoxWithConstraints and
 * hands that scope to ScannerContent. ScannerContent uses the width to pick spacing and text
 * sizes, and also as the upper bound of the frame's side.
 */
package com.alleria.scanner.impl.barcodescanner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp


import navigation.TopNavigationBar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme

import app.theme.AppTheme

import util.ifTrue

// Semi-transparent scrim drawn around the scan area.
val backgroundColor = Color(2734686208)

/**
 * The transparent background keeps whatever is drawn beneath this screen visible through the parts
 * that have no scrim.
 */
@Composable
fun ScannerScreen(
    viewState: ScanConfig,
    actionHandler: (ScannerMarker) -> Unit,
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().background(Color.Transparent),
    ) {
        // The receiver here is the BoxWithConstraintsScope, so ScannerContent can read maxWidth
        // without measuring again.
        ScannerContent(this, viewState, actionHandler)
    }
}

/**
 * Draws a square outline centred in all the space it is given, with a side equal to the smaller of
 * height and the canvas's shorter edge. For example, a 1080x1500 px canvas with height 1200 px
 * gives a 1080 px square whose top-left corner is at (0, 210).
 */
@Composable
fun ScanButton(height: Dp) {
    val frameColor = AppTheme.currentOnSurfaceVariant
    // The stroke width is converted to pixels because drawing works in px. A Stroke is centred on
    // the rectangle's edge, so half of it lies outside the square.
    val strokeWidth = with(LocalDensity.current) { 4.dp.toPx() }
    Canvas(modifier = Modifier.fillMaxSize()) {
        val frameSize = minOf(height.toPx(), size.minDimension)
        drawRect(
            color = frameColor,
            topLeft = Offset((size.width - frameSize) / 2, (size.height - frameSize) / 2),
            size = Size(frameSize, frameSize),
            style = Stroke(width = strokeWidth),
        )
    }
}

@Composable
fun ScannerContent(
    boxScope: BoxWithConstraintsScope,
    cardState: ScanConfig,
    actionHandler: (ScannerMarker) -> Unit,
) {
    // Wide layouts get larger spacing and text.
    val sizeConfig = when {
        // Only a width strictly above 650.dp selects the larger set. A 700.dp-wide window gets the
        // first config, while exactly 650.dp falls through to the compact one.
        boxScope.maxWidth > 650.dp -> BarcodeSizeConfig(
            24.dp,
            48.dp,
            16.dp,
            24.dp,
            28.sp,
            34.sp,
            12.sp,
            18.sp,
        )
        else -> BarcodeSizeConfig(
            0.dp,
            12.dp,
            8.dp,
            12.dp,
            16.sp,
            20.sp,
            8.sp,
            10.sp,
        )
    }

    // Only the middle section takes weight, so the navigation bar and the manual-entry strip keep
    // their natural heights and the middle fills whatever height remains.
    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
        ) {
            TopNavigationBar(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(horizontal = 16.dp),
                title = stringResource(2131951708),
                // The back action is only offered when the view state asks for it.
                onBackClick = cardState.showBackButton.ifTrue { actionHandler(BarcodeScanStartEvent) },
                onCloseClick = { actionHandler(BarcodeScanResultEvent) },
                contentColor = AppTheme.currentOnBackground,
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor),
            ) {
                Column {
                    Spacer(Modifier.height(sizeConfig.textTopSpacing))

                    Text(
                        text = stringResource(2131951859, stringResource(2131951778)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .height(IntrinsicSize.Min),
                        color = AppTheme.currentOnBackground,
                        maxLines = 3,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            fontSize = sizeConfig.textFontSize,
                            lineHeight = sizeConfig.textLineHeight,
                        ),
                    )

                    Spacer(Modifier.height(sizeConfig.textBottomSpacing))
                }
            }

            // This area has no background, so the space around the frame stays see-through. Inside
            // the column, fillMaxSize gives the canvas the height left below the text strip, and
            // passing maxWidth lets the frame reach at most the full width.
            ScanButton(boxScope.maxWidth)
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // When the chip is hidden, the bottom strip stays in the layout with nothing in
                // it. A tap on the chip sends RetryAction, which OutputEventHandler turns into the
                // manual-entry output.
                if (!cardState.hideManualEntry) {
                    ActionChip(
                        labelResId = cardState.manualEntryLabel,
                        onClick = { actionHandler(RetryAction) },
                        padding = sizeConfig.buttonPadding,
                    )
                }
            }
        }
    }
}

@Composable
fun ActionChip(
    labelResId: Int,
    onClick: () -> Unit,
    padding: Dp,
) {
    // RoundedCornerShape(50) is a percentage, which gives a pill shape. The padding argument
    // changes only the label's vertical inset; the outer margins are fixed.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.currentSurface),
    ) {
        Text(
            text = stringResource(labelResId),
            modifier = Modifier.padding(vertical = padding),
        )
    }
}
