package app.theme;

import app.ui5.AddressSearchUi;
import font.FontWeight;
import text.TextStyle2;

/**
 * Fixed set of text styles built once; the font sizes and line heights are packed through
 * AddressSearchUi.
 */
public final class DefaultTypography implements Typography {
    public final TextStyle2 displayLarge;
    public final TextStyle2 labelLarge;
    public final TextStyle2 titleSmall;
    public final TextStyle2 bodyLarge;
    public final TextStyle2 headlineSmall;
    public final TextStyle2 labelSmall;
    public final TextStyle2 displayMedium;
    public final TextStyle2 description;
    public final TextStyle2 title;
    public final TextStyle2 titleLarge;
    public final TextStyle2 bodySmall;

    public DefaultTypography() {
        // Body large: size 40, line height 40, letter spacing 0.37.
        long j = AddressSearchUi.packInt(40);
        FontWeight bodyLarge = FontWeight.standardWeight;
        this.bodyLarge = new TextStyle2(0L, j, bodyLarge, null, AddressSearchUi.packDouble(0.37), 0, AddressSearchUi.packInt(40), 16646009);

        long j2 = AddressSearchUi.packInt(15);
        FontWeight titleSmall = FontWeight.compactWeight;
        this.titleSmall = new TextStyle2(0L, j2, titleSmall, null, AddressSearchUi.packDouble(-0.24), 0, AddressSearchUi.packInt(20), 16646009);

        // Label large and display medium share size 12 and line height 18 but use different
        // weights.
        long j3 = AddressSearchUi.packInt(12);
        this.labelLarge = new TextStyle2(0L, j3, titleSmall, null, 0L, 0, AddressSearchUi.packInt(18), 16646137);

        long j4 = AddressSearchUi.packInt(12);
        this.displayMedium = new TextStyle2(0L, j4, bodyLarge, null, 0L, 0, AddressSearchUi.packInt(18), 16646137);

        // Line height is packed as a double, 21.82, not as a whole number, and 3 is passed where
        // the other styles pass 0.
        long j5 = AddressSearchUi.packInt(16);
        long j6 = AddressSearchUi.packDouble(21.82);
        this.labelSmall = new TextStyle2(0L, j5, bodyLarge, null, AddressSearchUi.packDouble(0.75), 3, j6, 16613241);

        long j7 = AddressSearchUi.packInt(17);
        this.title = new TextStyle2(0L, j7, bodyLarge, null, AddressSearchUi.packDouble(-0.41), 0, AddressSearchUi.packInt(22), 16646009);

        long j8 = AddressSearchUi.packInt(28);
        this.titleLarge = new TextStyle2(0L, j8, bodyLarge, null, AddressSearchUi.packDouble(0.34), 0, AddressSearchUi.packInt(34), 16646009);

        long j9 = AddressSearchUi.packInt(20);
        this.headlineSmall = new TextStyle2(0L, j9, FontWeight.emphasisWeight, null, AddressSearchUi.packDouble(0.37), 0, AddressSearchUi.packInt(20), 16646009);

        long j10 = AddressSearchUi.packInt(11);
        // The weight is null here, unlike every other style, and the last argument differs too.
        this.bodySmall = new TextStyle2(0L, j10, null, null, AddressSearchUi.packDouble(0.07), 0, AddressSearchUi.packInt(13), 16646013);

        long j11 = AddressSearchUi.packInt(13);
        this.description = new TextStyle2(0L, j11, FontWeight.emphasisWeight, null, AddressSearchUi.packDouble(0.37), 0, AddressSearchUi.packInt(13), 16646009);

        // Display large: size 12 with a fractional line height of 15.31.
        long j12 = AddressSearchUi.packInt(12);
        long j13 = AddressSearchUi.packDouble(15.31);
        this.displayLarge = new TextStyle2(0L, j12, bodyLarge, null, 0L, 3, j13, 16613369);
    }

    @Override
    public final TextStyle2 getBodyLarge() {
        return this.bodyLarge;
    }

    @Override
    public final TextStyle2 getBodySmall() {
        return this.bodySmall;
    }

    @Override
    public final TextStyle2 getDescription() {
        return this.description;
    }

    @Override
    public final TextStyle2 getDisplayLarge() {
        return this.displayLarge;
    }

    @Override
    public final TextStyle2 getDisplayMedium() {
        return this.displayMedium;
    }

    @Override
    public final TextStyle2 getHeadlineSmall() {
        return this.headlineSmall;
    }

    @Override
    public final TextStyle2 getLabelLarge() {
        return this.labelLarge;
    }

    @Override
    public final TextStyle2 getLabelSmall() {
        return this.labelSmall;
    }

    @Override
    public final TextStyle2 getTitle() {
        return this.title;
    }

    @Override
    public final TextStyle2 getTitleLarge() {
        return this.titleLarge;
    }

    @Override
    public final TextStyle2 getTitleSmall() {
        return this.titleSmall;
    }
}
