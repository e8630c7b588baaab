/*
 * Describes the organization-level settings payload as a Moshi data class. Each constructor
 * parameter is bound to a snake_case JSON key through @Json. The generated
 * OrganizationSettingsResponseJsonAdapter reads and writes it. Most flags default to false,
 * showCashFlow defaults to true and paycardVersion to PaycardVersion.V1, so a response that leaves
 * them out still yields a complete object.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.models.api.ewa.PaycardVersion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only supportPhone, supportHelpCenterUrl and supportHoursOfOperation have no defaults. Being
 * nullable, they become null when their keys are missing, while every other property falls back to
 * its declared default. isCardOrderingRequired is the only Boolean? property, so it can hold a
 * JSON null; a null for a plain Boolean flag is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class OrganizationSettingsResponse(
    @param:Json(name = "direct_deposit_login_url")
    val loginURL: String? = null,
    @param:Json(name = "direct_deposit_portal_name")
    val portalName: String? = null,
    @param:Json(name = "has_direct_deposit_login")
    val hasLogin: Boolean = false,
    @param:Json(name = "require_full_direct_deposit")
    val requireFullDirectDeposit: Boolean = false,
    @param:Json(name = "direct_deposit_form_auto_email")
    val directDepositFormAutoEmail: Boolean = false,
    @param:Json(name = "require_physical_card_ordering")
    val isCardOrderingRequired: Boolean? = null,
    @param:Json(name = "allow_minor_accounts")
    val allowMinorAccounts: Boolean = false,
    @param:Json(name = "onboarding_include_ddsubmission")
    val onboardingIncludeDirectDepositSubmission: Boolean = false,
    @param:Json(name = "support_phone")
    val supportPhone: String?,
    @param:Json(name = "support_help_center_url")
    val supportHelpCenterUrl: String?,
    @param:Json(name = "support_hours_of_operation")
    val supportHoursOfOperation: String?,
    @param:Json(name = "enable_wallet_cash_flow_feature")
    val showCashFlow: Boolean = true,
    @param:Json(name = "direct_deposit_preconfigured")
    val preconfiguredDD: Boolean = false,
    @param:Json(name = "co_brand_logo_url")
    val coBrandLogoUrl: String? = null,
    @param:Json(name = "period_earnings_for_earned_wages")
    val periodEarningsForEarnedWages: Boolean = false,
    @param:Json(name = "support_chat_enabled")
    val supportChatEnabled: Boolean = false,
    @param:Json(name = "instant_pay_1099_advance_org")
    val instantPay1099AdvanceOrg: Boolean = false,
    @param:Json(name = "enabled_remittance_file_auto_confirmation")
    val remittanceFileAutoConfirmationEnabled: Boolean = false,
    @param:Json(name = "ewa_access_minor_enabled")
    val isEwaEnabledForMinor: Boolean = false,
    @param:Json(name = "ewa_access_paycard_enabled")
    val isEwaEnabledForPaycard: Boolean = false,
    @param:Json(name = "enable_paycard")
    val isPaycardEnabled: Boolean = false,
    @param:Json(name = "paycard_version")
    val paycardVersion: PaycardVersion = PaycardVersion.V1,
)
