package app.ui.appbar

import android.graphics.Picture

import j1.X_2
import j1.Y_2

import l1.I_2

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * [kind] 0 places the placeables of [target] in rows of two, 1 updates an unread messages rendering
 * for the [MessageLogView] in [target], any other value records the drawn content into the [Picture] in [target].
 */
class LayoutAndDrawLambda(
    @JvmField val target: Any?,
    @JvmField val firstSize: Int,
    @JvmField val secondSize: Int,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p as X_2
                var y = 0
                var x = 0
                var rowHeight = 0
                (target as List<*>).forEachIndexed { index, item ->
                    val placeable = item as Y_2
                    if (index % 2 == 0) {
                        // The vertical gap is added only between rows, never above the first row.
                        if (index > 0) {
                            y += rowHeight + firstSize
                        }
                        x = 0
                        rowHeight = 0
                    }
                    scope.f(placeable, x, y, 0f)
                    // The next item in the row starts after this item's width plus the horizontal
                    // gap.
                    x += placeable.a + secondSize
                    rowHeight = maxOf(rowHeight, placeable.b)
                }
                Unit
            }
            1 -> {
                val rendering = p as jr.a_2
                val builder = rendering.a()
                val view = target as MessageLogView
                builder.b = Dd.o_2(view, firstSize, 3)
                builder.c = A7.a_2(view, 18)
                // The existing value of d is passed through Kq.h_2 and may come back null.
                builder.d = Kq.h_2(secondSize, view, 0).invoke(builder.d as jr.b_2?) as jr.b_2?
                jr.a_2(builder)
            }
            else -> {
                val drawScope = p as I_2
                val picture = target as Picture
                // Recording uses the given width and height in pixels, not the size of the draw
                // scope.
                val canvas = picture.beginRecording(firstSize, secondSize)
                val pictureCanvas = T0.b_2()
                pictureCanvas.a = canvas
                val layoutDirection = drawScope.layoutDirection
                val canvasDrawScope = drawScope.a
                val size = canvasDrawScope.e()
                // The draw context's density, layout direction, canvas, size and layer are saved
                // so they can be put back after drawing into the picture.
                val previousDensity = canvasDrawScope.b.s()
                val previousLayoutDirection = canvasDrawScope.b.t()
                val previousCanvas = canvasDrawScope.b.r()
                val previousSize = canvasDrawScope.b.u()
                val drawContext = canvasDrawScope.b
                val previousLayer = drawContext.c as W0.b_2?
                drawContext.D(drawScope)
                drawContext.E(layoutDirection)
                drawContext.C(pictureCanvas)
                drawContext.F(size)
                // With the layer cleared, drawing goes only to the picture canvas.
                drawContext.c = null
                pictureCanvas.g()
                try {
                    drawScope.a()
                } finally {
                    pictureCanvas.r()
                    val restoredContext = canvasDrawScope.b
                    restoredContext.D(previousDensity)
                    restoredContext.E(previousLayoutDirection)
                    restoredContext.C(previousCanvas)
                    restoredContext.F(previousSize)
                    restoredContext.c = previousLayer
                }
                picture.endRecording()
                // The recorded picture is then drawn once onto the restored canvas.
                T0.c_2.a(canvasDrawScope.b.r()).drawPicture(picture)
                Unit
            }
        }
    }
}
