/*
 * Declares an empty interface; the education fragment's inject casts its component to it.
 */
package com.alleria.wallet.valsavex.impl.education;

public interface EducationComponentBase {
}
