package prompt;

/**
 * Component type that the sign-up instant card prompt fragment's injector is cast to.
 */
public interface SignUpInstantCardPromptComponent {
}
