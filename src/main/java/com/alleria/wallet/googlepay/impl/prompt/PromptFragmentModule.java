/*
 * Final class with no members, so it holds no state.
 */
package com.alleria.wallet.googlepay.impl.prompt;

public final class PromptFragmentModule {
}
