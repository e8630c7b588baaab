/*
 * Empty interface that Hilt_ConfettiSuccessFragment casts its generated component to.
 */
package com.alleria.confettisuccess.impl;

public interface ConfettiSuccessComponent {}
