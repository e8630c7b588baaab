package app.kyc;

/**
 * Component type that the KYC status fragment's injector is cast to.
 */
public interface KycStatusComponent {
}
