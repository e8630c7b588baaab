package app.onboarding.nolocations;

/**
 * An empty interface that a type can implement as a route tag.
 */
public interface NavigationRoute {
}
