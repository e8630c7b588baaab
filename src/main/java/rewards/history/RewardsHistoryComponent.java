package rewards.history;

/** Hilt entry point of RewardsHistoryFragment: the fragment component (app.di.FeatureComponent) implements it. */
public interface RewardsHistoryComponent {
}
