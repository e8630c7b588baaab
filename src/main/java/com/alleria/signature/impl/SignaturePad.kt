package com.alleria.signature.impl

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import pad.PadState

/** The drawing area of the signature screen: each drag adds a stroke to [padState]. */
@Composable
internal fun SignaturePad(padState: PadState, viewState: SignatureViewState) {
    Canvas(
        Modifier
            .fillMaxSize()
            .onSizeChanged { padState.width = it.width; padState.height = it.height }
            .pointerInput(padState) {
                detectDragGestures(
                    onDragStart = { padState.startStroke(it) },
                    onDrag = { change, _ -> padState.extendStroke(change.position) },
                )
            }
    ) {
        padState.strokes.forEach { stroke ->
            val path = Path()
            stroke.forEachIndexed { index, point -> if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y) }
            drawPath(path, Color.Black, style = Stroke(width = 6f, cap = StrokeCap.Round, join = StrokeJoin.Round))
        }
    }
}
