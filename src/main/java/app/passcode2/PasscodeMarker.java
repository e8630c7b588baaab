package app.passcode2;

/**
 * Empty interface with no members; it marks types only through implementation.
 */
public interface PasscodeMarker {
}
