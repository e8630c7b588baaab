/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.alleria.wallet.valsavex.impl.education;

public final class EducationModule {
}
