package launcher

/**
 * The launcher helper the launch and deep-link activities receive; it carries no state or members
 * of its own.
 */
class LaunchDispatcherPlaceholder
