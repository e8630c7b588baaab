package orgsearch;

/**
 * Component type that the organization search landing fragment's injector is cast to.
 */
public interface OrganizationSearchLandingComponent {
}
