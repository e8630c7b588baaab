package app.securitycheck.ui;

/**
 * Empty interface that declares no members.
 */
public interface SecurityCheckMarker {
}
