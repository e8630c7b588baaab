package app.rewards.list;

/** Hilt entry point of RewardsListFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface RewardsListComponent {
}
