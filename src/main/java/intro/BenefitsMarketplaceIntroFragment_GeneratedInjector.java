package intro;

/** Hilt entry point of GalveMexIntroFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface BenefitsMarketplaceIntroFragment_GeneratedInjector {
}
