/*
 * Declares an empty final class with no members, state or behaviour.
 */
package app.flow;

public final class FlowConstants {
}
