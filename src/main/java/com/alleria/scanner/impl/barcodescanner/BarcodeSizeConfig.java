package com.alleria.scanner.impl.barcodescanner;

import app.unit.DpHelper;
import app.unit.TextUnitHelper;

/**
 * Layout measurements for the barcode screen. Fields typed long hold packed text units, and fields
 * typed float hold dp values. Each kind is compared and formatted by its own helper.
 */
public final class BarcodeSizeConfig {
    public final long disclaimerFontSize;
    public final float disclaimerTopPadding;
    public final long disclaimerLineHeight;
    public final float footerPadding;
    public final long titleFontSize;
    public final long titleLineHeight;
    public final float titleBottomPadding;
    public final float titleTopPadding;

    /**
     * The parameter order differs from the order of the field declarations. Callers pass the four
     * paddings first and then the four text sizes.
     */
    public BarcodeSizeConfig(float titleTopPadding, float titleBottomPadding, float disclaimerTopPadding, float footerPadding, long titleFontSize, long titleLineHeight, long disclaimerFontSize, long disclaimerLineHeight) {
        this.titleFontSize = titleFontSize;
        this.titleLineHeight = titleLineHeight;
        this.titleTopPadding = titleTopPadding;
        this.titleBottomPadding = titleBottomPadding;
        this.disclaimerTopPadding = disclaimerTopPadding;
        this.disclaimerFontSize = disclaimerFontSize;
        this.disclaimerLineHeight = disclaimerLineHeight;
        this.footerPadding = footerPadding;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BarcodeSizeConfig)) {
            return false;
        }
        BarcodeSizeConfig barcodeSizeConfig = (BarcodeSizeConfig) obj;
        // Comparison goes through helpers for each unit instead of using ==, so that the packed
        // text units and the dp floats are compared by their own rules.
        if (!TextUnitHelper.areEqual(this.titleFontSize, barcodeSizeConfig.titleFontSize) || !TextUnitHelper.areEqual(this.titleLineHeight, barcodeSizeConfig.titleLineHeight) || !DpHelper.areEqual(this.titleTopPadding, barcodeSizeConfig.titleTopPadding) || !DpHelper.areEqual(this.titleBottomPadding, barcodeSizeConfig.titleBottomPadding) || !DpHelper.areEqual(this.disclaimerTopPadding, barcodeSizeConfig.disclaimerTopPadding) || !TextUnitHelper.areEqual(this.disclaimerFontSize, barcodeSizeConfig.disclaimerFontSize) || !TextUnitHelper.areEqual(this.disclaimerLineHeight, barcodeSizeConfig.disclaimerLineHeight) || !DpHelper.areEqual(this.footerPadding, barcodeSizeConfig.footerPadding)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fields in the same order as equals, combined with multiplier 31, so that equal
        // configs hash equally.
        return (((((((((((((Long.hashCode(this.titleFontSize) * 31) + Long.hashCode(this.titleLineHeight)) * 31) + Float.hashCode(this.titleTopPadding)) * 31) + Float.hashCode(this.titleBottomPadding)) * 31) + Float.hashCode(this.disclaimerTopPadding)) * 31) + Long.hashCode(this.disclaimerFontSize)) * 31) + Long.hashCode(this.disclaimerLineHeight)) * 31) + Float.hashCode(this.footerPadding);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BarcodeSizeConfig(titleFontSize=");
        sb.append(TextUnitHelper.format(this.titleFontSize));
        sb.append(", titleLineHeight=");
        sb.append(TextUnitHelper.format(this.titleLineHeight));
        sb.append(", titleTopPadding=");
        sb.append(DpHelper.format(this.titleTopPadding));
        sb.append(", titleBottomPadding=");
        sb.append(DpHelper.format(this.titleBottomPadding));
        sb.append(", disclaimerTopPadding=");
        sb.append(DpHelper.format(this.disclaimerTopPadding));
        sb.append(", disclaimerFontSize=");
        sb.append(TextUnitHelper.format(this.disclaimerFontSize));
        sb.append(", disclaimerLineHeight=");
        sb.append(TextUnitHelper.format(this.disclaimerLineHeight));
        sb.append(", footerPadding=");
        sb.append(DpHelper.format(this.footerPadding));
        sb.append(")");
        return sb.toString();
    }
}
