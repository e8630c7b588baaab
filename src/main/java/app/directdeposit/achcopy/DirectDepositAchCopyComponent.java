package app.directdeposit.achcopy;

/**
 * Marker used only to cast the generated component in inject.
 */
public interface DirectDepositAchCopyComponent {
}
