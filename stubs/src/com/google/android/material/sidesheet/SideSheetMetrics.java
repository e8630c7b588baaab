// Accessor (not a stand-in) for SideSheetBehavior's package-private sizes, which app.parcel11.ParcelReader's sheet-edge code reads.
package com.google.android.material.sidesheet;

public final class SideSheetMetrics {
    private SideSheetMetrics() {}

    public static int childWidth(SideSheetBehavior<?> behavior) { return behavior.getChildWidth(); }

    public static int parentWidth(SideSheetBehavior<?> behavior) { return behavior.getParentWidth(); }

    public static int parentInnerEdge(SideSheetBehavior<?> behavior) { return behavior.getParentInnerEdge(); }

    public static int innerMargin(SideSheetBehavior<?> behavior) { return behavior.getInnerMargin(); }
}
