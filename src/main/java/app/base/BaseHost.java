package app.base;

import k.i_2;

/**
 * Shared base type with no members of its own.
 */
public abstract class BaseHost extends i_2 {
}
