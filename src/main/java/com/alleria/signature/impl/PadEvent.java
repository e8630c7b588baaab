/*
 * Marker type for signature pad events such as HandlePadChange.
 */
package com.alleria.signature.impl;

public interface PadEvent {
}
