package dispatch2;

/**
 * Component type that the business type selection fragment's injector is cast to.
 */
public interface BusinessTypeSelectionComponent {
}
