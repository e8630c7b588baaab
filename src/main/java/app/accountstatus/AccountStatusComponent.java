package app.accountstatus;

/**
 * Marker for the component that injects the account status screen (FeatureComponent implements it).
 */
public interface AccountStatusComponent {
}
