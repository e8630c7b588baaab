/*
 * Empty marker interface; FeatureComponent is among its implementers.
 */
package app.ui3;

public interface ContentReporter {
}
