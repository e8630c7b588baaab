package galrivia;

/** Hilt entry point of GalriViaFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface GalriViaComponent {
}
