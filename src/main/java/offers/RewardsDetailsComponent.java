package offers;

/** Hilt entry point of RewardsDetailsFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface RewardsDetailsComponent {
}
