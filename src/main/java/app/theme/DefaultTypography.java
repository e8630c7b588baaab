/*
 * Builds eleven TextStyle values once in the constructor through ThemeText.style and returns them
 * unchanged through the Typography getters. LocalTypography creates one instance as its
 * defaultTypography. The fields are final, so each getter returns the same object on every call.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Fixed set of text styles built once; ThemeText builds each from its sizes in sp.
 */
public final class DefaultTypography implements Typography {
    public final TextStyle displayLarge;
    public final TextStyle labelLarge;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle headlineSmall;
    public final TextStyle labelSmall;
    public final TextStyle displayMedium;
    public final TextStyle description;
    public final TextStyle title;
    public final TextStyle titleLarge;
    public final TextStyle bodySmall;

    public DefaultTypography() {
        // The local named bodyLarge holds the normal weight. It is reused for bodyLarge,
        // displayMedium, labelSmall, title, titleLarge and displayLarge. The field with the same
        // name is assigned separately on the next line.
        FontWeight bodyLarge = FontWeight.Companion.getNormal();
        this.bodyLarge = ThemeText.style(40, bodyLarge, 0.37, 0, 40);

        // The local titleSmall holds the medium weight, shared by titleSmall and labelLarge.
        FontWeight titleSmall = FontWeight.Companion.getMedium();
        this.titleSmall = ThemeText.style(15, titleSmall, -0.24, 0, 20);

        this.labelLarge = ThemeText.style(12, titleSmall, 0, 0, 18);

        this.displayMedium = ThemeText.style(12, bodyLarge, 0, 0, 18);

        // labelSmall and displayLarge are the only two calls that pass 3 as the fourth argument
        // and a fractional last argument.
        this.labelSmall = ThemeText.style(16, bodyLarge, 0.75, 3, 21.82);

        this.title = ThemeText.style(17, bodyLarge, -0.41, 0, 22);

        this.titleLarge = ThemeText.style(28, bodyLarge, 0.34, 0, 34);

        // headlineSmall and description are the two styles built with the semi-bold weight.
        this.headlineSmall = ThemeText.style(20, FontWeight.Companion.getSemiBold(), 0.37, 0, 20);

        // bodySmall is the only style that passes null for the weight argument.
        this.bodySmall = ThemeText.style(11, null, 0.07, 0, 13);

        this.description = ThemeText.style(13, FontWeight.Companion.getSemiBold(), 0.37, 0, 13);

        this.displayLarge = ThemeText.style(12, bodyLarge, 0, 3, 15.31);
    }

    @Override
    public final TextStyle getBodyLarge() {
        return this.bodyLarge;
    }

    @Override
    public final TextStyle getBodySmall() {
        return this.bodySmall;
    }

    @Override
    public final TextStyle getDescription() {
        return this.description;
    }

    @Override
    public final TextStyle getDisplayLarge() {
        return this.displayLarge;
    }

    @Override
    public final TextStyle getDisplayMedium() {
        return this.displayMedium;
    }

    @Override
    public final TextStyle getHeadlineSmall() {
        return this.headlineSmall;
    }

    @Override
    public final TextStyle getLabelLarge() {
        return this.labelLarge;
    }

    @Override
    public final TextStyle getLabelSmall() {
        return this.labelSmall;
    }

    @Override
    public final TextStyle getTitle() {
        return this.title;
    }

    @Override
    public final TextStyle getTitleLarge() {
        return this.titleLarge;
    }

    @Override
    public final TextStyle getTitleSmall() {
        return this.titleSmall;
    }
}
