/*
 * Final class with no fields or methods beyond its implicit default constructor.
 */
package com.alleria.account.core.impl.workplaces;

public final class WorkplacesHelper {
}
