package com.alleria.models.api.wallet

/**
 * What an activity card's action does, named after the action's raw key ("order-card" is
 * ORDER_CARD).
 */
enum class WalletActionType {
    ORDER_CARD,
    UPGRADE_CARD,
    UPDATE_PLAID_LINK,
}
