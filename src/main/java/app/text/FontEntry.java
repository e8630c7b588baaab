package app.text;

import android.graphics.Typeface;

/**
 * The typeface starts as null and is filled in later.
 */
public final class FontEntry {
    public final String name;
    public final String path;
    public Typeface typeface;

    // The style argument is accepted but not stored.
    public FontEntry(String family, String style, String fontPath) {
        this.name = family;
        this.path = fontPath;
    }
}
