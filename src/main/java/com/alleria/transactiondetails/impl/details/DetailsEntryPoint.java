/*
 * Empty interface with no members, declared in the details package.
 */
package com.alleria.transactiondetails.impl.details;

public interface DetailsEntryPoint {}
