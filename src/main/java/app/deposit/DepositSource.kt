package app.deposit

/** What the user deposits (cash at a store or a check): the deposit coordinator's DepositType. */
typealias DepositSource = com.alleria.models.api.wallet.DepositType
