package compose;

/**
 * Type that generatedComponent is cast to when injecting the simple dialog (Hilt_SimpleDialog);
 * the fragment component (app.di.FeatureComponent) implements it.
 */
public interface SimpleDialogComponent {
}
