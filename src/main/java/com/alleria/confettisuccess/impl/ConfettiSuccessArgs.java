/*
 * Empty final class with no fields, methods or explicit constructors.
 */
package com.alleria.confettisuccess.impl;

public final class ConfettiSuccessArgs {}
