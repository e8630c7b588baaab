package accounttype;

/**
 * Component type that the account type selection fragment's injector is cast to.
 */
public interface AccountTypeSelectionComponent {
}
