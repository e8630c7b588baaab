package app.locationsearch;

/**
 * Component type that the location search fragment's injector is cast to.
 */
public interface LocationSearchComponent {
}
