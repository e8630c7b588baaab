package guide;

/** Hilt entry point of GalveMexHowItWorksFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface BenefitsMarketplaceHowItWorksComponent {
}
