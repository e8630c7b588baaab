package landing;

/** Hilt entry point of GalveMexLandingFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface GalveMexLandingFragment_GeneratedInjector {
}
