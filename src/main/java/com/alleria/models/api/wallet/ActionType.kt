package com.alleria.models.api.wallet

/**
 * What an activity card's action does; found from the action's raw key ("activate-card" is
 * ACTIVATE_CARD). A key matching none leaves the action without a type.
 */
enum class ActionType {
    ACTIVATE_CARD,
    ACTIVATE_INSTANT_CARD,
    MANAGE_CARD,
    FUND_CARD_EBT,
    GOOGLE_PAY_UPGRADE_EDUCATION,
    REPLACE_REISSUE_CARD,
    SEE_CARD,
    RETRY_DEFAULT_ACCOUNT,
    UNLOCK_CARD,
    ADD_TRANSFER_ACCOUNT,
    LOCK_CARD,
    UPGRADE_TO_PERSONALIZED_CARD,
    LAUNCH_EXTERNAL_ONBOARDING,
    UPDATE_PLAID_LINK,
}
