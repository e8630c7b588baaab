/*
 * Immutable pair of a font variation axis tag and its value.
 */
package app.text;

public final class FontVariation {
    public final String tag;
    public final float value;

    public FontVariation(String tag, float value) {
        this.tag = tag;
        this.value = value;
    }
}
