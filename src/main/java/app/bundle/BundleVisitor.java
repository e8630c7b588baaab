/*
 * Receives typed int-keyed entries one per call; TypedBundle.visit ignores every returned boolean.
 */
package app.bundle;

public interface BundleVisitor {
    boolean visitFloat(int key, float value);

    boolean visitInt(int key, int value);

    boolean visitString(int key, String value);
}
