package approved;

/**
 * Component type that the account approved fragment's injector is cast to.
 */
public interface AccountApprovedComponent {
}
