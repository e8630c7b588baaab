/*
 * Draws a frame in two passes onto the draw scope it is given. First it builds a rounded-rectangle
 * path and draws ConversationsListScreenState.backdropColor inside a save/restore pair around that
 * path. Then it builds a second path from four corner arcs, each with two short ticks, and strokes
 * it in color. Every size comes from the float in the high 32 bits of e(), which this file calls
 * w, and from radius.element.
 */
package com.alleria.scanner.impl.barcodescanner

import T0.N_2
import android.graphics.RectF
import kotlin.jvm.internal.Ref
import app.statements.ui.u4_2

/**
 * radius is a Ref.FloatRef read on each invoke, so a change to element shows up on the next draw.
 * size only picks the scale factor.
 */
class CornerBracketDrawer(
    val size: Float,
    val radius: Ref.FloatRef,
    val color: Long
) : Function1<V0.d_2, Unit> {
    override fun invoke(drawScope: V0.d_2) {
        // Example: w = 400 and size = 700 give 0.85 × 400 / 2 = 170. The gap is then (400 − 340) /
        // 3 = 20.
        val arcLength = (if (size.compareTo(600f) > 0) 0.85f else 0.75f) * Float.fromBits((drawScope.e() shr 32).toInt()) / 2.0f
        val gap = (Float.fromBits((drawScope.e() shr 32).toInt()) - arcLength * 2f) / 3
        // center packs w / 2 into the high half and arcLength into the low half, so in the example
        // it is (200, 170).
        val center = ((Float.fromBits((drawScope.e() shr 32).toInt()) / 2f).toRawBits().toLong() shl 32) or
            (arcLength.toRawBits().toLong() and 4294967295L)

        val background = T0.j_2.a()
        val bgRect = u4_2.a(arcLength, center)
        val r = radius.element * 2f
        val cornerRadius = r.toRawBits().toLong() and 4294967295L or ((r.toRawBits().toLong() and 4294967295L) shl 32)
        val rX = Float.fromBits((cornerRadius shr 32).toInt())
        val rY = Float.fromBits((cornerRadius and 4294967295L).toInt())
        // rX and rY are both r, so both halves of radii carry the same value and all four corners
        // of bgRrect get the same radius.
        val radii = rX.toRawBits().toLong() and 4294967295L or ((rY.toRawBits().toLong() and 4294967295L) shl 32)
        val bgRrect = S0.c_2(bgRect.a, bgRect.b, bgRect.c, bgRect.d, radii, radii, radii, radii)
        T0.H_2.a(background, bgRrect)

        // Draw the backdrop clipped by the frame path, then restore the canvas.
        val drawContext = drawScope.e0()
        val previousSize = drawContext.u()
        drawContext.r().g()
        try {
            ((drawContext.b as K2.a_2).b as Og.e_2).r().l(background, 0)
            V0.d_2.c0(drawScope, N_2(ConversationsListScreenState.backdropColor), 0L, 0L, 0.0f, null, 126)
        } finally {
            b0.v_2.x(drawContext, previousSize)
        }

        // The stroked frame extends radius / 2 beyond arcLength on each side. With radius 4 this
        // gives left 28, right 372, top −2 and bottom 342.
        val outerLeft = Float.fromBits((center shr 32).toInt()) - arcLength - radius.element / 2f
        val outerTop = Float.fromBits((center and 4294967295L).toInt()) - arcLength - radius.element / 2f
        val outerRight = Float.fromBits((center shr 32).toInt()) + arcLength + radius.element / 2f
        val outerBottom = Float.fromBits((center and 4294967295L).toInt()) + arcLength + radius.element / 2f

        // Rounded corner arcs, each followed by short ticks along both adjoining edges.
        val arcDiam = radius.element * 8
        val path = T0.j_2.a()
        path.f(outerLeft, outerTop + arcDiam)
        if (path.b == null) {
            path.b = RectF()
        }
        // path.b is created once and reused by set for each of the four arcs.
        path.b!!.set(outerLeft, outerTop, outerLeft + arcDiam, outerTop + arcDiam)
        val androidPath = path.a
        // With forceMoveTo true, Android's arcTo starts a new contour at the arc's start, so an
        // arc never joins the tick drawn before it.
        androidPath.arcTo(path.b!!, 180.0f, 90.0f, true)

        val midX = outerLeft + arcDiam / 2.0f
        path.f(midX, outerTop)
        // With radius 4, arcDiam is 32, so this tick runs from x 44 to 64 along the top edge.
        path.e(midX + gap, outerTop)
        val midY = outerTop + arcDiam / 2.0f
        path.f(outerLeft, midY)
        path.e(outerLeft, midY + gap)

        path.f(outerRight - arcDiam, outerTop)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(outerRight - arcDiam, outerTop, outerRight, outerTop + arcDiam)
        // Android measures angles clockwise from the positive x axis. Starts of 180, 270, 90 and 0
        // therefore trace the top-left, top-right, bottom-left and bottom-right corners.
        androidPath.arcTo(path.b!!, 270.0f, 90.0f, true)

        path.f(outerRight - arcDiam / 2.0f, outerTop)
        path.e(outerRight - arcDiam / 2.0f - gap, outerTop)
        path.f(outerRight, midY)
        path.e(outerRight, midY + gap)

        path.f(outerLeft, outerBottom - arcDiam)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(outerLeft, outerBottom - arcDiam, outerLeft + arcDiam, outerBottom)
        androidPath.arcTo(path.b!!, 90.0f, 90.0f, true)
        path.f(midX, outerBottom)
        path.e(midX + gap, outerBottom)
        path.f(outerLeft, outerBottom - arcDiam / 2.0f)
        path.e(outerLeft, outerBottom - arcDiam / 2.0f - gap)

        path.f(outerLeft, outerBottom - arcDiam)
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(outerRight - arcDiam, outerBottom - arcDiam, outerRight, outerBottom)
        androidPath.arcTo(path.b!!, 0.0f, 90.0f, true)
        path.f(outerRight - arcDiam / 2.0f, outerBottom)
        path.e(outerRight - arcDiam / 2.0f - gap, outerBottom)
        path.f(outerRight, outerBottom - arcDiam / 2.0f)
        path.e(outerRight, outerBottom - arcDiam / 2.0f - gap)

        val stroke = V0.g_2(radius.element, 0.0f, 1, 0, null, 26)
        // The corner path is stroked in color, while the backdrop above uses a fixed color.
        V0.d_2.D(drawScope, path, color, 0.0f, stroke, 52)
    }
}
