/*
 * Empty interface with no methods, used purely as a type tag.
 */
package com.alleria.account.velvinex.impl.controls;

public interface VelviNexMarker {
}
