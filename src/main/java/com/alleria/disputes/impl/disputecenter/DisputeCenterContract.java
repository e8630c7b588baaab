/*
 * Empty interface with no members or supertypes.
 */
package com.alleria.disputes.impl.disputecenter;

public interface DisputeCenterContract {}
