/*
 * Empty type that Hilt_SignatureFragment casts its generated component to.
 */
package com.alleria.signature.impl;

public interface SignatureComponent {
}
