/*
 * Declares an exception type with no message or fields, annotated to survive code shrinking.
 */
package com.alleria.repository.api

import androidx.annotation.Keep

@Keep
public class TabapayCardQueryException : Exception()
