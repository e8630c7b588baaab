package app.config

import config.AppConfiguration

/** The brands the app is built as; copy and resources differ between them. */
enum class AppFlavor {
    Branch,
    UberProCard,
}

/** The brand this build is: the Branch app (its application is com.alleria.branch.BranchApplication). */
val AppConfiguration.flavor: AppFlavor
    get() = AppFlavor.Branch
