package market;

/** Hilt entry point of GalveMexOfferDetailFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface BenefitsMarketplaceOfferDetailFragment_GeneratedInjector {
}
