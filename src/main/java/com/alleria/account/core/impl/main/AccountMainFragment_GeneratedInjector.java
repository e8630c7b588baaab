/*
 * Interface with no methods; it only defines a type name.
 */
package com.alleria.account.core.impl.main;

public interface AccountMainFragment_GeneratedInjector {
}
