package accounttype;

/**
 * Component type that the compare account types fragment's injector is cast to.
 */
public interface CompareAccountTypesComponent {
}
