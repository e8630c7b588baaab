package app.theme;

import text.TextStyle2;

/**
 * Named text styles for UI code; Companion gives access to the typography helpers.
 */
public interface Typography {
    LocalTypography Companion = LocalTypography.INSTANCE;

    TextStyle2 getBodyLarge();

    TextStyle2 getBodySmall();

    TextStyle2 getDescription();

    TextStyle2 getDisplayLarge();

    TextStyle2 getDisplayMedium();

    TextStyle2 getHeadlineSmall();

    TextStyle2 getLabelLarge();

    TextStyle2 getLabelSmall();

    TextStyle2 getTitle();

    TextStyle2 getTitleLarge();

    TextStyle2 getTitleSmall();
}
