package com.alleria.wallet.valsavex.impl.landing;

/**
 * Empty holder class; it declares no bindings or members.
 */
public final class LandingModule {

}
