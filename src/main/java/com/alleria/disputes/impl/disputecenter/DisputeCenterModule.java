/*
 * Empty final class with no fields, methods or explicit constructors.
 */
package com.alleria.disputes.impl.disputecenter;

public final class DisputeCenterModule {}
