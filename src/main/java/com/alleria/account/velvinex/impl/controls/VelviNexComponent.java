package com.alleria.account.velvinex.impl.controls;

/**
 * Empty interface with no members, implemented or referenced by name only.
 */
public interface VelviNexComponent {}
