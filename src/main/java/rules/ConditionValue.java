/*
 * Empty abstract base type; RoutingEventLambda casts its argument to it.
 */
package rules;

public abstract class ConditionValue {}
