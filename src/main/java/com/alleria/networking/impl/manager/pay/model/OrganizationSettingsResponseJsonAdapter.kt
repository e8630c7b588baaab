/*
 * Converts OrganizationSettingsResponse to and from JSON with Moshi. fromJson walks the object
 * once and matches each key by its index in options. It reads the value with one of four shared
 * delegate adapters and clears that property's bit in a mask, which records which defaulted
 * properties arrived. When all of them arrived it calls the constructor directly; otherwise it
 * calls Kotlin's synthetic defaults constructor, which it looks up by reflection once and caches,
 * so missing properties get their declared defaults. toJson writes all 22 keys in the same order
 * as options.
 */
package com.alleria.networking.impl.manager.pay.model

import com.alleria.models.api.ewa.PaycardVersion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here in construction, to obtain the delegate adapters, and is
 * not kept.
 */
class OrganizationSettingsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationSettingsResponse>() {
  /**
   * Key order sets the indices matched in fromJson: selectName returns 0 for
   * direct_deposit_login_url up to 21 for paycard_version, and -1 for any other key. Inserting or
   * reordering a name therefore means renumbering every when branch and its mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direct_deposit_login_url", "direct_deposit_portal_name", "has_direct_deposit_login",
      "require_full_direct_deposit", "direct_deposit_form_auto_email", "require_physical_card_ordering",
      "allow_minor_accounts", "onboarding_include_ddsubmission", "support_phone",
      "support_help_center_url", "support_hours_of_operation", "enable_wallet_cash_flow_feature",
      "direct_deposit_preconfigured", "co_brand_logo_url", "period_earnings_for_earned_wages",
      "support_chat_enabled", "instant_pay_1099_advance_org",
      "enabled_remittance_file_auto_confirmation", "ewa_access_minor_enabled",
      "ewa_access_paycard_enabled", "enable_paycard", "paycard_version")

  /**
   * One nullable String adapter is shared by all six String? properties; the "loginURL" argument
   * only names the field in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "loginURL")

  /**
   * Resolved from the primitive Boolean type and shared by the 14 non-null flags; a null result is
   * turned into a JsonDataException through Util.unexpectedNull in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "hasLogin")

  /**
   * Built from the boxed Boolean class so it can return null; it is used only for
   * isCardOrderingRequired.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isCardOrderingRequired")

  /**
   * A null result for paycard_version is rejected in fromJson, so the stored value is always a
   * real enum constant.
   */
  private val paycardVersionAdapter: JsonAdapter<PaycardVersion> =
      moshi.adapter<PaycardVersion>(PaycardVersion::class.java, emptySet(), "paycardVersion")

  @Volatile
  private var constructorRef: Constructor<OrganizationSettingsResponse>? = null

  @Suppress("ComplexMethod")
  override fun fromJson(reader: JsonReader): OrganizationSettingsResponse {
    // Non-null flags start as false placeholders. On the direct branch each one has been
    // overwritten by its key. On the reflective branch, reflection must unbox them into primitive
    // boolean parameters, which a null would break, and the constructor ignores any argument whose
    // mask bit is still set.
    var hasLogin: Boolean? = false
    reader.beginObject()
    var paycardVersion: PaycardVersion? = null
    // Bit i stands for constructor parameter i, and -1 starts with every bit set, meaning nothing
    // seen yet. Each branch clears its bit with a negative hex constant equal to the inverse of 1
    // shl i: -0x2 clears bit 0, -0x5 clears bit 2 and -0x200001 clears bit 21.
    var mask0 = -1
    var requireFullDirectDeposit: Boolean? = false
    var directDepositFormAutoEmail: Boolean? = false
    var allowMinorAccounts: Boolean? = false
    var onboardingIncludeDirectDepositSubmission: Boolean? = false
    // Placeholder only: when enable_wallet_cash_flow_feature is absent, bit 11 stays set, so the
    // constructor's default of true is used instead of this false.
    var showCashFlow: Boolean? = false
    var preconfiguredDD: Boolean? = false
    var periodEarningsForEarnedWages: Boolean? = false
    var supportChatEnabled: Boolean? = false
    var instantPay1099AdvanceOrg: Boolean? = false
    var remittanceFileAutoConfirmationEnabled: Boolean? = false
    var isEwaEnabledForMinor: Boolean? = false
    var isEwaEnabledForPaycard: Boolean? = false
    var isPaycardEnabled: Boolean? = false
    var loginURL: String? = null
    var portalName: String? = null
    var supportHelpCenterUrl: String? = null
    var supportHoursOfOperation: String? = null
    var coBrandLogoUrl: String? = null
    var isCardOrderingRequired: Boolean? = null
    var supportPhone: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          loginURL = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x2
        }
        1 -> {
          portalName = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x3
        }
        2 -> {
          // The bit is cleared only after a non-null read. A JSON null throws before the mask
          // changes, so a flag that is present but null never quietly becomes its default.
          hasLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLogin",
              "has_direct_deposit_login", reader)
          mask0 = mask0 and -0x5
        }
        3 -> {
          requireFullDirectDeposit = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("requireFullDirectDeposit",
              "require_full_direct_deposit", reader)
          mask0 = mask0 and -0x9
        }
        4 -> {
          directDepositFormAutoEmail = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("directDepositFormAutoEmail",
              "direct_deposit_form_auto_email", reader)
          mask0 = mask0 and -0x11
        }
        5 -> {
          // Unlike the other flags, a JSON null is kept here: bit 5 is still cleared and null is
          // passed to the constructor.
          isCardOrderingRequired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -0x21
        }
        6 -> {
          allowMinorAccounts = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("allowMinorAccounts",
              "allow_minor_accounts", reader)
          mask0 = mask0 and -0x41
        }
        7 -> {
          onboardingIncludeDirectDepositSubmission = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("onboardingIncludeDirectDepositSubmission",
              "onboarding_include_ddsubmission", reader)
          mask0 = mask0 and -0x81
        }
        8 -> {
          // support_phone and the two keys after it have no default, so these branches clear no
          // bit. That is why 0x3FF8FF leaves out bits 8 to 10 (0x700); whatever was read, or null,
          // is passed straight to the constructor.
          supportPhone = stringAdapter.fromJson(reader)
        }
        9 -> {
          supportHelpCenterUrl = stringAdapter.fromJson(reader)
        }
        10 -> {
          supportHoursOfOperation = stringAdapter.fromJson(reader)
        }
        11 -> {
          showCashFlow = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("showCashFlow",
              "enable_wallet_cash_flow_feature", reader)
          mask0 = mask0 and -0x801
        }
        12 -> {
          preconfiguredDD = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preconfiguredDD",
              "direct_deposit_preconfigured", reader)
          mask0 = mask0 and -0x1001
        }
        13 -> {
          coBrandLogoUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and -0x2001
        }
        14 -> {
          periodEarningsForEarnedWages = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("periodEarningsForEarnedWages",
              "period_earnings_for_earned_wages", reader)
          mask0 = mask0 and -0x4001
        }
        15 -> {
          supportChatEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supportChatEnabled",
              "support_chat_enabled", reader)
          mask0 = mask0 and -0x8001
        }
        16 -> {
          instantPay1099AdvanceOrg = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("instantPay1099AdvanceOrg",
              "instant_pay_1099_advance_org", reader)
          mask0 = mask0 and -0x10001
        }
        17 -> {
          remittanceFileAutoConfirmationEnabled = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("remittanceFileAutoConfirmationEnabled",
              "enabled_remittance_file_auto_confirmation", reader)
          mask0 = mask0 and -0x20001
        }
        18 -> {
          isEwaEnabledForMinor = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isEwaEnabledForMinor",
              "ewa_access_minor_enabled", reader)
          mask0 = mask0 and -0x40001
        }
        19 -> {
          isEwaEnabledForPaycard = booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isEwaEnabledForPaycard",
              "ewa_access_paycard_enabled", reader)
          mask0 = mask0 and -0x80001
        }
        20 -> {
          isPaycardEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaycardEnabled",
              "enable_paycard", reader)
          mask0 = mask0 and -0x100001
        }
        21 -> {
          // Bit 21 is cleared only after a non-null value is stored, so the later cast to
          // PaycardVersion on the direct path cannot fail.
          paycardVersion = paycardVersionAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("paycardVersion",
              "paycard_version", reader)
          mask0 = mask0 and -0x200001
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys leave mask0 untouched, so extra fields in the response never force the
          // reflective path.
          reader.skipValue()
        }
      }
    }
    // Example: if only paycard_version is missing, bit 21 stays set and mask0 equals
    // 0x3FF8FF.inv() or 0x200000. The comparison below then fails, and paycardVersion becomes
    // PaycardVersion.V1 through the defaults constructor.
    reader.endObject()
    // Every property with a default value was present in the JSON.
    return if (mask0 == 0x3FF8FF.inv()) {
      // Each !! here is on a variable whose bit was cleared by a non-null read, so none of them
      // can throw.
      OrganizationSettingsResponse(
        loginURL = loginURL,
        portalName = portalName,
        hasLogin = hasLogin!!,
        requireFullDirectDeposit = requireFullDirectDeposit!!,
        directDepositFormAutoEmail = directDepositFormAutoEmail!!,
        isCardOrderingRequired = isCardOrderingRequired,
        allowMinorAccounts = allowMinorAccounts!!,
        onboardingIncludeDirectDepositSubmission = onboardingIncludeDirectDepositSubmission!!,
        supportPhone = supportPhone,
        supportHelpCenterUrl = supportHelpCenterUrl,
        supportHoursOfOperation = supportHoursOfOperation,
        showCashFlow = showCashFlow!!,
        preconfiguredDD = preconfiguredDD!!,
        coBrandLogoUrl = coBrandLogoUrl,
        periodEarningsForEarnedWages = periodEarningsForEarnedWages!!,
        supportChatEnabled = supportChatEnabled!!,
        instantPay1099AdvanceOrg = instantPay1099AdvanceOrg!!,
        remittanceFileAutoConfirmationEnabled = remittanceFileAutoConfirmationEnabled!!,
        isEwaEnabledForMinor = isEwaEnabledForMinor!!,
        isEwaEnabledForPaycard = isEwaEnabledForPaycard!!,
        isPaycardEnabled = isPaycardEnabled!!,
        paycardVersion = paycardVersion as PaycardVersion
      )
    } else {
      // The parameter list mirrors the data class in order and type: primitive boolean for Boolean
      // and boxed Boolean for Boolean?. It is followed by one Int for the default mask and
      // Util.DEFAULT_CONSTRUCTOR_MARKER. Any mismatch makes getDeclaredConstructor throw
      // NoSuchMethodException. One Int is enough because all 22 parameters fit in its 32 bits.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrganizationSettingsResponse> = this.constructorRef ?:
          OrganizationSettingsResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, PaycardVersion::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the same order, with mask0 in the Int slot and the final null in the
      // marker slot. For every parameter whose bit is still set, the constructor swaps in its
      // declared default.
      localConstructor.newInstance(
          loginURL,
          portalName,
          hasLogin,
          requireFullDirectDeposit,
          directDepositFormAutoEmail,
          isCardOrderingRequired,
          allowMinorAccounts,
          onboardingIncludeDirectDepositSubmission,
          supportPhone,
          supportHelpCenterUrl,
          supportHoursOfOperation,
          showCashFlow,
          preconfiguredDD,
          coBrandLogoUrl,
          periodEarningsForEarnedWages,
          supportChatEnabled,
          instantPay1099AdvanceOrg,
          remittanceFileAutoConfirmationEnabled,
          isEwaEnabledForMinor,
          isEwaEnabledForPaycard,
          isPaycardEnabled,
          paycardVersion,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property in the same key order as options, passing null values to the delegates
   * as they are. Whether null entries show up in the output depends on the JsonWriter's
   * null-serialization setting.
   */
  override fun toJson(writer: JsonWriter, value: OrganizationSettingsResponse?) {
    // A null top-level value is refused outright rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direct_deposit_login_url")
    stringAdapter.toJson(writer, value.loginURL)
    writer.name("direct_deposit_portal_name")
    stringAdapter.toJson(writer, value.portalName)
    writer.name("has_direct_deposit_login")
    booleanAdapter.toJson(writer, value.hasLogin)
    writer.name("require_full_direct_deposit")
    booleanAdapter.toJson(writer, value.requireFullDirectDeposit)
    writer.name("direct_deposit_form_auto_email")
    booleanAdapter.toJson(writer, value.directDepositFormAutoEmail)
    writer.name("require_physical_card_ordering")
    nullableBooleanAdapter.toJson(writer, value.isCardOrderingRequired)
    writer.name("allow_minor_accounts")
    booleanAdapter.toJson(writer, value.allowMinorAccounts)
    writer.name("onboarding_include_ddsubmission")
    booleanAdapter.toJson(writer, value.onboardingIncludeDirectDepositSubmission)
    writer.name("support_phone")
    stringAdapter.toJson(writer, value.supportPhone)
    writer.name("support_help_center_url")
    stringAdapter.toJson(writer, value.supportHelpCenterUrl)
    writer.name("support_hours_of_operation")
    stringAdapter.toJson(writer, value.supportHoursOfOperation)
    writer.name("enable_wallet_cash_flow_feature")
    booleanAdapter.toJson(writer, value.showCashFlow)
    writer.name("direct_deposit_preconfigured")
    booleanAdapter.toJson(writer, value.preconfiguredDD)
    writer.name("co_brand_logo_url")
    stringAdapter.toJson(writer, value.coBrandLogoUrl)
    writer.name("period_earnings_for_earned_wages")
    booleanAdapter.toJson(writer, value.periodEarningsForEarnedWages)
    writer.name("support_chat_enabled")
    booleanAdapter.toJson(writer, value.supportChatEnabled)
    writer.name("instant_pay_1099_advance_org")
    booleanAdapter.toJson(writer, value.instantPay1099AdvanceOrg)
    writer.name("enabled_remittance_file_auto_confirmation")
    booleanAdapter.toJson(writer, value.remittanceFileAutoConfirmationEnabled)
    writer.name("ewa_access_minor_enabled")
    booleanAdapter.toJson(writer, value.isEwaEnabledForMinor)
    writer.name("ewa_access_paycard_enabled")
    booleanAdapter.toJson(writer, value.isEwaEnabledForPaycard)
    writer.name("enable_paycard")
    booleanAdapter.toJson(writer, value.isPaycardEnabled)
    writer.name("paycard_version")
    paycardVersionAdapter.toJson(writer, value.paycardVersion)
    writer.endObject()
  }

  /**
   * The capacity of 50 only sizes the builder for this fixed label.
   */
  override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("OrganizationSettingsResponse").append(')')
      }
}
