/*
 * Declares an empty interface that SolidColor and GradientColors implement.
 */
package app.comparisontable;

public interface ColorSpec {
}
