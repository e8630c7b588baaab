// Stand-in for the SEON SDK's settings (R8 name n_2; SEON is not served by the registry).
package io.seon.androidsdk.service

import app.config2.ConfigFlags

/** Settings of a SEON client; i stores the configuration it was built with. */
class n_2 {
    var config: ConfigFlags? = null
        private set

    fun i(config: ConfigFlags) {
        this.config = config
    }
}
