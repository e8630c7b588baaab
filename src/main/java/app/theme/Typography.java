/*
 * Read-only set of eleven named text styles. DefaultTypography implements it, LocalTypography
 * casts consumed values to it, and Companion refers to the LocalTypography singleton.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;

public interface Typography {
    LocalTypography Companion = LocalTypography.INSTANCE;

    TextStyle getBodyLarge();

    TextStyle getBodySmall();

    TextStyle getDescription();

    TextStyle getDisplayLarge();

    TextStyle getDisplayMedium();

    TextStyle getHeadlineSmall();

    TextStyle getLabelLarge();

    TextStyle getLabelSmall();

    TextStyle getTitle();

    TextStyle getTitleLarge();

    TextStyle getTitleSmall();
}
