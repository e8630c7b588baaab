/*
 * Empty interface that Hilt_DisputeCenterFragment casts its generated component to before
 * injecting.
 */
package com.alleria.disputes.impl.disputecenter;

public interface DisputeCenterSubcomponent {}
