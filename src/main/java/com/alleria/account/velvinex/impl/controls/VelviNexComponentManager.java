/*
 * Final class with no members beyond the implicit default constructor.
 */
package com.alleria.account.velvinex.impl.controls;

public final class VelviNexComponentManager {
}
