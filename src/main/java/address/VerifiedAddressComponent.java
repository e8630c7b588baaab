package address;

/**
 * Type that generatedComponent is cast to when injecting the address verification fragment
 * (Hilt_RaltaRelFragment); the fragment component (app.di.FeatureComponent) implements it.
 */
public interface VerifiedAddressComponent {
}
