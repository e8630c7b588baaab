package app.securitycheck.ui;

/**
 * Final class with no fields or methods.
 */
public final class SecurityCheckPlaceholder {
}
