package app.passcode2;

/**
 * Memberless interface implemented by HandleBiometricsPromptResult as a passcode event.
 */
public interface PasscodeEvent {
}
