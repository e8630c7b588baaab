/*
 * Converts OrganizationSettings to and from JSON objects with Moshi. fromJson matches each key
 * against options by index and reads its value with one of three shared delegate adapters. For
 * each parameter that has a default, it records presence by clearing a bit in mask0. The final
 * mask decides whether to call the primary constructor or a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes every property under the same names in a
 * fixed order. The index order of options, the when branches, the mask bits and the constructor's
 * parameter order must all line up.
 */
package com.alleria.models.api.ewa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrganizationSettingsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrganizationSettings>() {
  /**
   * Indexes 0 to 22 here are what selectName returns and what the when branches and mask bits key
   * on, so inserting or reordering a name shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("loginURL", "portalName",
      "hasLogin", "requireFullDirectDeposit", "directDepositFormAutoEmail", "isCardOrderingRequired",
      "allowMinorAccounts", "onboardingIncludeDirectDepositSubmission", "supportPhone",
      "supportHelpCenterUrl", "supportHoursOfOperation", "showCashFlow", "preconfiguredDD",
      "coBrandLogoUrl", "periodEarningsForEarnedWages", "supportChatEnabled", "notFound",
      "instantPay1099AdvanceOrg", "remittanceFileAutoConfirmationEnabled", "isEwaEnabledForMinor",
      "isEwaEnabledForPaycard", "isPaycardEnabled", "paycardVersion")

  /**
   * One String adapter serves all six string properties. A JSON null passes through as null
   * because the type is nullable, unlike the Boolean and PaycardVersion reads, which throw on
   * null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "loginURL")

  /**
   * Shared by all sixteen Boolean properties. It yields Boolean?, so each read falls back to
   * Util.unexpectedNull when the JSON value is null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasLogin")

  /**
   * Used only for paycardVersion, the one property that is neither a String nor a Boolean.
   */
  private val paycardVersionAdapter: JsonAdapter<PaycardVersion> =
      moshi.adapter(PaycardVersion::class.java, emptySet(), "paycardVersion")

  @Volatile
  private var constructorRef: Constructor<OrganizationSettings>? = null

  public override fun fromJson(reader: JsonReader): OrganizationSettings {
    // Locals start at false or null as placeholders. Only the mask, not these values, tells the
    // constructor which parameters were actually read.
    var loginURL: String? = null
    var portalName: String? = null
    var hasLogin: Boolean = false
    var requireFullDirectDeposit: Boolean = false
    var directDepositFormAutoEmail: Boolean = false
    var isCardOrderingRequired: Boolean = false
    var allowMinorAccounts: Boolean = false
    var onboardingIncludeDirectDepositSubmission: Boolean = false
    var supportPhone: String? = null
    var supportHelpCenterUrl: String? = null
    var supportHoursOfOperation: String? = null
    var showCashFlow: Boolean = false
    var preconfiguredDD: Boolean = false
    var coBrandLogoUrl: String? = null
    var periodEarningsForEarnedWages: Boolean = false
    var supportChatEnabled: Boolean = false
    var notFound: Boolean = false
    var instantPay1099AdvanceOrg: Boolean = false
    var remittanceFileAutoConfirmationEnabled: Boolean = false
    var isEwaEnabledForMinor: Boolean = false
    var isEwaEnabledForPaycard: Boolean = false
    var isPaycardEnabled: Boolean = false
    // Stays null when the key is absent. The defaults path then relies on bit 22 still being set,
    // so the constructor supplies its own value.
    var paycardVersion: PaycardVersion? = null
    // A cleared bit marks a parameter with a default value as present in the JSON.
    var mask0 = -1
    // mask0 starts at -1, so every bit is set and every parameter counts as absent until branch n
    // clears bit n.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name in options, or -1. A repeated key
      // overwrites the earlier value, and its bit is already clear.
      when (reader.selectName(this.options)) {
        0 -> {
          loginURL = this.stringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0. Each later branch clears the bit equal to its own index, e.g.
          // 0xffffffbf clears bit 6 for allowMinorAccounts.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          portalName = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here throws a JsonDataException naming the property and the reader's path,
          // instead of storing null into a non-null Boolean.
          hasLogin = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasLogin",
              "hasLogin", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          requireFullDirectDeposit = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("requireFullDirectDeposit", "requireFullDirectDeposit", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          directDepositFormAutoEmail = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("directDepositFormAutoEmail", "directDepositFormAutoEmail",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          isCardOrderingRequired = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCardOrderingRequired", "isCardOrderingRequired", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          allowMinorAccounts = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowMinorAccounts",
              "allowMinorAccounts", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          onboardingIncludeDirectDepositSubmission = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("onboardingIncludeDirectDepositSubmission",
              "onboardingIncludeDirectDepositSubmission", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        // Indexes 8 to 10 clear no bit, so bits 8, 9 and 10 of mask0 stay set in every outcome,
        // and an absent key passes null to the constructor.
        8 -> supportPhone = this.stringAdapter.fromJson(reader)
        9 -> supportHelpCenterUrl = this.stringAdapter.fromJson(reader)
        10 -> supportHoursOfOperation = this.stringAdapter.fromJson(reader)
        11 -> {
          showCashFlow = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCashFlow",
              "showCashFlow", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          preconfiguredDD = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("preconfiguredDD", "preconfiguredDD", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // Unlike the three support strings, coBrandLogoUrl is tracked in the mask, as bit 13.
          coBrandLogoUrl = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          periodEarningsForEarnedWages = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("periodEarningsForEarnedWages", "periodEarningsForEarnedWages",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          supportChatEnabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("supportChatEnabled", "supportChatEnabled", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          notFound = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notFound",
              "notFound", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          instantPay1099AdvanceOrg = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("instantPay1099AdvanceOrg", "instantPay1099AdvanceOrg",
              reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          remittanceFileAutoConfirmationEnabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("remittanceFileAutoConfirmationEnabled",
              "remittanceFileAutoConfirmationEnabled", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          isEwaEnabledForMinor = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isEwaEnabledForMinor", "isEwaEnabledForMinor", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          isEwaEnabledForPaycard = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isEwaEnabledForPaycard", "isEwaEnabledForPaycard", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isPaycardEnabled = this.booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isPaycardEnabled", "isPaycardEnabled", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          // A JSON null throws here just as it does for the Boolean fields, so paycardVersion is
          // non-null whenever bit 22 is cleared.
          paycardVersion = this.paycardVersionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paycardVersion", "paycardVersion", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue together consume an unrecognized key and its whole value,
          // including nested objects or arrays, so the loop stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject requires the closing brace here. After it, mask0 has a cleared bit for each
    // defaulted parameter that was read.
    reader.endObject()
    // -8386816 is 0xFF800700: bits 0 to 7 and 11 to 22 are cleared, while bits 8 to 10 (never
    // tracked) and 23 to 31 (no property) stay set. It matches only when all twenty defaulted keys
    // appeared. For example, a payload missing only notFound leaves bit 16 set and takes the else
    // branch. On a match, bit 22 is clear, so the cast of paycardVersion holds.
    if (mask0 == -8386816) {
      // Every parameter with a default value was read; call the primary constructor directly.
      return OrganizationSettings(
        loginURL = loginURL,
        portalName = portalName,
        hasLogin = hasLogin,
        requireFullDirectDeposit = requireFullDirectDeposit,
        directDepositFormAutoEmail = directDepositFormAutoEmail,
        isCardOrderingRequired = isCardOrderingRequired,
        allowMinorAccounts = allowMinorAccounts,
        onboardingIncludeDirectDepositSubmission = onboardingIncludeDirectDepositSubmission,
        supportPhone = supportPhone,
        supportHelpCenterUrl = supportHelpCenterUrl,
        supportHoursOfOperation = supportHoursOfOperation,
        showCashFlow = showCashFlow,
        preconfiguredDD = preconfiguredDD,
        coBrandLogoUrl = coBrandLogoUrl,
        periodEarningsForEarnedWages = periodEarningsForEarnedWages,
        supportChatEnabled = supportChatEnabled,
        notFound = notFound,
        instantPay1099AdvanceOrg = instantPay1099AdvanceOrg,
        remittanceFileAutoConfirmationEnabled = remittanceFileAutoConfirmationEnabled,
        isEwaEnabledForMinor = isEwaEnabledForMinor,
        isEwaEnabledForPaycard = isEwaEnabledForPaycard,
        isPaycardEnabled = isPaycardEnabled,
        paycardVersion = paycardVersion as PaycardVersion
      )
    } else {
      // Some defaults are needed; go through the synthetic defaults constructor with the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrganizationSettings> = this.constructorRef ?:
          OrganizationSettings::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, PaycardVersion::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The arguments mirror the parameter types looked up above, followed by mask0 and a null
      // marker. For each parameter whose bit is still set, the constructor uses its own default
      // and ignores the placeholder false or null passed here.
      return localConstructor.newInstance(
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
        notFound,
        instantPay1099AdvanceOrg,
        remittanceFileAutoConfirmationEnabled,
        isEwaEnabledForMinor,
        isEwaEnabledForPaycard,
        isPaycardEnabled,
        paycardVersion,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all twenty-three keys in the same order as options. Null string properties are still
   * handed to the writer, which decides how a null is emitted. A null value_ throws instead of
   * writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: OrganizationSettings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginURL")
    this.stringAdapter.toJson(writer, value_.loginURL)
    writer.name("portalName")
    this.stringAdapter.toJson(writer, value_.portalName)
    writer.name("hasLogin")
    this.booleanAdapter.toJson(writer, value_.hasLogin)
    writer.name("requireFullDirectDeposit")
    this.booleanAdapter.toJson(writer, value_.requireFullDirectDeposit)
    writer.name("directDepositFormAutoEmail")
    this.booleanAdapter.toJson(writer, value_.directDepositFormAutoEmail)
    writer.name("isCardOrderingRequired")
    this.booleanAdapter.toJson(writer, value_.isCardOrderingRequired)
    writer.name("allowMinorAccounts")
    this.booleanAdapter.toJson(writer, value_.allowMinorAccounts)
    writer.name("onboardingIncludeDirectDepositSubmission")
    this.booleanAdapter.toJson(writer, value_.onboardingIncludeDirectDepositSubmission)
    writer.name("supportPhone")
    this.stringAdapter.toJson(writer, value_.supportPhone)
    writer.name("supportHelpCenterUrl")
    this.stringAdapter.toJson(writer, value_.supportHelpCenterUrl)
    writer.name("supportHoursOfOperation")
    this.stringAdapter.toJson(writer, value_.supportHoursOfOperation)
    writer.name("showCashFlow")
    this.booleanAdapter.toJson(writer, value_.showCashFlow)
    writer.name("preconfiguredDD")
    this.booleanAdapter.toJson(writer, value_.preconfiguredDD)
    writer.name("coBrandLogoUrl")
    this.stringAdapter.toJson(writer, value_.coBrandLogoUrl)
    writer.name("periodEarningsForEarnedWages")
    this.booleanAdapter.toJson(writer, value_.periodEarningsForEarnedWages)
    writer.name("supportChatEnabled")
    this.booleanAdapter.toJson(writer, value_.supportChatEnabled)
    writer.name("notFound")
    this.booleanAdapter.toJson(writer, value_.notFound)
    writer.name("instantPay1099AdvanceOrg")
    this.booleanAdapter.toJson(writer, value_.instantPay1099AdvanceOrg)
    writer.name("remittanceFileAutoConfirmationEnabled")
    this.booleanAdapter.toJson(writer, value_.remittanceFileAutoConfirmationEnabled)
    writer.name("isEwaEnabledForMinor")
    this.booleanAdapter.toJson(writer, value_.isEwaEnabledForMinor)
    writer.name("isEwaEnabledForPaycard")
    this.booleanAdapter.toJson(writer, value_.isEwaEnabledForPaycard)
    writer.name("isPaycardEnabled")
    this.booleanAdapter.toJson(writer, value_.isPaycardEnabled)
    writer.name("paycardVersion")
    this.paycardVersionAdapter.toJson(writer, value_.paycardVersion)
    writer.endObject()
  }

  /**
   * The initial capacity of 42 equals the length of the fixed result: 21 + 20 + 1 characters.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrganizationSettings").append(')') }
}
