package app.kyc;

/**
 * Component type that the KYC precursor fragment's injector is cast to.
 */
public interface KycPrecursorComponent {
}
