/*
 * Final class with no members, so it holds no state or behaviour.
 */
package com.alleria.transactiondetails.impl.details;

public final class DetailsUtils {}
