package com.alleria.wallet.savings.impl.autocontributions

/** What a save on the auto contributions screen does to the goal's contribution. */
enum class AutoContributionsEditor {
    CREATE,
    UPDATE,
    DELETE,
}
