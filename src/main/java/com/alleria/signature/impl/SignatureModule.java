/*
 * Final class declaring no fields, constructors or methods.
 */
package com.alleria.signature.impl;

public final class SignatureModule {
}
