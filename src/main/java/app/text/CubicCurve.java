/*
 * Holds one cubic Bezier segment: two control points and an end vertex, each a mutable PointF. The
 * no-arg constructor makes three fresh points at the origin, while the other stores the given
 * points by reference, so later edits to them show up here.
 */
package app.text;

import android.graphics.PointF;

public final class CubicCurve {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF vertex;

    public CubicCurve() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.vertex = new PointF();
    }

    public CubicCurve(PointF controlPoint1, PointF controlPoint2, PointF vertex) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.vertex = vertex;
    }

    @Override
    public final String toString() {
        // Prints the vertex first, then both control points, each to two decimals, e.g.
        // v=1.00,2.50 cp1=0.00,0.00 cp2=3.00,4.00.
        return String.format(
                "v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                new Object[] {Float.valueOf(this.vertex.x), Float.valueOf(this.vertex.y), Float.valueOf(this.controlPoint1.x), Float.valueOf(this.controlPoint1.y), Float.valueOf(this.controlPoint2.x), Float.valueOf(this.controlPoint2.y)}
        );
    }
}
