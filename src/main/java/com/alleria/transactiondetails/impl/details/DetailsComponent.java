/*
 * Empty marker interface; the details fragment's inject casts its component to it.
 */
package com.alleria.transactiondetails.impl.details;

public interface DetailsComponent {}
