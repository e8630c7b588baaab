package webview;

/**
 * Type that generatedComponent is cast to when injecting the statement web view fragment
 * (Hilt_StatementWebViewFragment); the fragment component (app.di.FeatureComponent) implements it.
 */
public interface StatementWebViewFragmentComponent {
}
