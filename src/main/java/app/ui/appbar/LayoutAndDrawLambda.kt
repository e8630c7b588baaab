package app.ui.appbar

import android.graphics.Picture

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.Placeable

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
                val scope = p as Placeable.PlacementScope
                var y = 0
                var x = 0
                var rowHeight = 0
                (target as List<*>).forEachIndexed { index, item ->
                    val placeable = item as Placeable
                    if (index % 2 == 0) {
                        // The vertical gap is added only between rows, never above the first row.
                        if (index > 0) {
                            y += rowHeight + firstSize
                        }
                        x = 0
                        rowHeight = 0
                    }
                    with(scope) { placeable.placeRelative(x, y, 0f) }
                    // The next item in the row starts after this item's width plus the horizontal
                    // gap.
                    x += placeable.width + secondSize
                    rowHeight = maxOf(rowHeight, placeable.height)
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
                val drawScope = p as ContentDrawScope
                val picture = target as Picture
                // Recording uses the given width and height in pixels, not the size of the draw
                // scope.
                val canvas = picture.beginRecording(firstSize, secondSize)
                val pictureCanvas = Canvas(canvas)
                // The content is drawn into the picture canvas with this scope's density, layout
                // direction and size; the draw context is put back afterwards.
                drawScope.draw(drawScope, drawScope.layoutDirection, pictureCanvas, drawScope.size) {
                    drawScope.drawContent()
                }
                picture.endRecording()
                // The recorded picture is then drawn once onto the restored canvas.
                drawScope.drawContext.canvas.nativeCanvas.drawPicture(picture)
                Unit
            }
        }
    }
}
