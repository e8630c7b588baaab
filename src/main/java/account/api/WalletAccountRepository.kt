/*
 * Wraps the wallet account API for card accounts, cards, transactions, direct deposit forms,
 * digital wallet tokens and transfers, turning network response models into app models. Each
 * method awaits one service call. A Failure is passed back unchanged, or re-wrapped with its error
 * cast to ErrorInfo, while a Success value is converted through toCard, toCardAccount or direct
 * constructor calls. Many methods return Either<Any, ErrorInfo>, so callers must cast the success
 * value themselves. The repository keeps no mutable state, and the injected Moshi instance is used
 * only to parse raw transaction tags in getTransactions.
 */
package account.api

import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.models.ErrorInfo

import app.wallet4.BusinessType
import app.wallet4.CardType
import app.wallet4.LatestDirectDepositForm
import app.wallet4.OpaquePaymentCard

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.profile.Address
import com.alleria.models.api.terms.Term
import com.alleria.models.api.wallet.ActivityCard
import com.alleria.models.api.wallet.CurrencyConversion
import com.alleria.models.api.wallet.DigitalWalletToken
import com.alleria.models.api.wallet.Merchant
import com.alleria.models.api.wallet.ShippingInfo
import com.alleria.models.api.wallet.Transaction
import com.alleria.models.api.wallet.TransactionType
import com.alleria.models.api.wallet.TransferTypeInfo
import com.alleria.models.api.wallet.TransferTypes
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.alleria.networking.impl.manager.wallet.account.model.ActivityCardResponse
import com.alleria.networking.impl.manager.wallet.account.model.ClaimAccountV2Request
import com.alleria.networking.impl.manager.wallet.account.model.ClaimAccountV3Request
import com.alleria.networking.impl.manager.wallet.account.model.CreateCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.CreateInstantCardAccountRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionRequest
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletProvisionResponse
import com.alleria.networking.impl.manager.wallet.account.model.DigitalWalletTokenResponse
import com.alleria.networking.impl.manager.wallet.account.model.LatestDirectDepositFormResponse
import com.alleria.networking.impl.manager.wallet.account.model.ShippingInfoResponse
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormRequest
import com.alleria.networking.impl.manager.wallet.account.model.SubmitDirectDepositFormResponse
import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.alleria.networking.impl.manager.wallet.account.model.TransactionResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransferFeeResponse
import com.alleria.networking.impl.manager.wallet.account.model.TransferTypesResponse
import com.alleria.networking.impl.manager.wallet.model.CardAccountResponse
import com.alleria.networking.impl.models.CardResponse

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter

import files.saveFromResponse

import java.io.File
import com.alleria.networking.impl.manager.wallet.account.model.UpdateSignatureRequest

/**
 * Holds only the injected service and Moshi instance, so its methods share nothing between calls
 * and can run independently.
 */
class  WalletAccountRepository(private val walletAccountService: AccountApi, private  val moshi: Moshi) {
    /**
     * Returns the service's Either unchanged; there is no model conversion because the success
     * value is Unit.
     */
    suspend fun claimAccountV2(request: ClaimAccountV2Request): Either<Unit, ErrorInfo> = walletAccountService.submitKycReservation(request)

    /**
     * Same pass-through as claimAccountV2, but the V3 request goes to linkKycReservation instead
     * of submitKycReservation.
     */
    suspend fun claimAccountV3(request: ClaimAccountV3Request): Either<Unit, ErrorInfo> = walletAccountService.linkKycReservation(request)

    /**
     * The Success cast is unchecked because of type erasure, so a value that is not a CardResponse
     * would only fail when toCard is reached; a Failure is returned as the same object.
     */
    suspend fun getCard(cardId:String): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.getCard(cardId)) {
            is Success<*> -> Success((result as Success<CardResponse>).value.toCard())
            is Failure<*> -> result
        }
    }

    suspend fun createCardAccount(address: Address, terms: List<Term>, createPhysicalCard:Boolean, hasExistingAccount:Boolean, birthdate: String?, accountType: CardType?, businessType: BusinessType?): Either<Any, ErrorInfo> {
        // A null state or zip is sent as an empty string, while line1, line2 and city are
        // forwarded as they are.
        val addressRequest = UpdateAddressCodeRequest(address.line1, address.line2, address.city, address.state ?: "", address.zip ?: "")
        // Each term is reduced to its name and version; an empty terms list produces an empty
        // request list.
        val termsRequest = terms.map { term->
            TermRequest(term.name, term.version)
        }

        // Arguments are positional, so their order must match the CreateCardAccountRequest
        // constructor; birthdate, accountType and businessType may be null here.
        val createCardAccountRequest = CreateCardAccountRequest(addressRequest, createPhysicalCard, hasExistingAccount, termsRequest, birthdate, accountType, businessType)
        return when (val result = walletAccountService.createCardAccount(createCardAccountRequest, "7")) {
            is Success<*> -> Success((result as Success<CardAccountResponse>).value.toCardAccount())
            is Failure<*> -> result
        }
    }

    /**
     * Unlike createCardAccount, every argument is non-null, and a claimedAccountId takes the place
     * of the physical-card and existing-account flags.
     */
    suspend fun createInstantCardAccount(address: Address, claimedAccountId: String, terms: List<Term>, birthdate: String, accountType: CardType, businessType: BusinessType): Either<Any, ErrorInfo> {
        val addressRequest = UpdateAddressCodeRequest(address.line1, address.line2, address.city, address.state ?: "", address.zip ?: "")
        val termsRequest = terms.map { term->
            TermRequest(term.name, term.version)
        }

        val instantCardAccountRequest = CreateInstantCardAccountRequest(addressRequest, claimedAccountId, termsRequest, birthdate, accountType, businessType)
        return when (val result = walletAccountService.createInstantCardAccount(instantCardAccountRequest, "7")) {
            is Success<*> -> Success((result as Success<CardAccountResponse>).value.toCardAccount())
            is Failure<*> -> result
        }
    }

    /**
     * Each activity card is built only from the response fields. The action and the digital wallet
     * token are created only when present, and a missing metaData yields a null token and a null
     * plaidConnectionId.
     */
    suspend fun getActivityCards(walletAccountId:String, cardToken: String): Either<List<ActivityCard>, ErrorInfo> {
        return when (val result = walletAccountService.getActivityCards(walletAccountId, cardToken)) {
            is Success<*> -> {
                val activityCards = (result as Success<List<ActivityCardResponse>>).value.map {
                    // Mixes positional and named arguments; the positional ones must stay in
                    // constructor order ahead of digitalWalletToken.
                    ActivityCard(
                            it.rawKey,
                            it.primaryText,
                            it.secondaryText,
                            it.action?.let {action-> ActivityCard.Action(action.rawKey, action.text) },
                            it.imageUrl,
                        digitalWalletToken = it.metaData?.digitalWalletToken?.let { token->
                            DigitalWalletToken(
                                token.token,
                                token.cardToken,
                                token.cardState,
                                token.fulfillmentStatus,
                                token.deviceId,
                                token.tokenReferenceId)
                        },
                        it.metaData?.plaidConnectionId)
                }
                // The list keeps the response order; an empty response gives an empty list rather
                // than a failure.
                Success(activityCards)
            }

            is Failure<*> -> Failure(result.error as ErrorInfo)
        }
    }

    /**
     * The account is looked up by the fixed type string "3", so this always asks for the same kind
     * of account.
     */
    suspend fun getDefaultCardAccount(): Either<Any, ErrorInfo> {
        val accountType = "3"
        return when (val result = walletAccountService.getAccount(accountType)) {
            is Success<*> -> Success((result as Success<CardAccountResponse>).value.toCardAccount())
            is Failure<*> -> result
        }
    }

    suspend fun getDigitalWalletTokens(cardToken: String): Either<List<DigitalWalletToken>, ErrorInfo> {
        return when (val result = walletAccountService.getDigitalWalletTokens(cardToken)) {
            is Success<*> -> {
                // Every token field is copied one to one, the same mapping getActivityCards uses
                // for metadata tokens.
                val digitalWalletTokens = (result as Success<List<DigitalWalletTokenResponse>>).value.map {
                    DigitalWalletToken(it.token, it.cardToken, it.cardState, it.fulfillmentStatus, it.deviceId, it.tokenReferenceId)
                }
                Success(digitalWalletTokens)
            }

            is Failure<*> -> Failure(result.error as ErrorInfo)
        }
    }

    /**
     * The direct deposit (ACH) form for the given split, as a PDF written to a file in [saveDir]
     * (replaced when it exists).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun generateDirectDepositForm(saveDir: File, depositPercent: Int?, depositAmount: Int?): Either<File, ErrorInfo> =
        downloadFile(File(saveDir, "direct_deposit_form.pdf"), depositPercent, depositAmount) as Either<File, ErrorInfo>

    /** Saves the user's signature for the direct deposit form. */
    suspend fun updateSignature(request: UpdateSignatureRequest): Either<Unit, ErrorInfo> =
        walletAccountService.updateSignature(request)

    /**
     * Unlike the other methods, the service returns a raw HTTP response here, not an Either.
     * Success requires both a successful status and a non-null body, which is then written to
     * downloadFile through saveFromResponse; the value saveFromResponse returns becomes the
     * success value.
     */
    suspend fun downloadFile(downloadFile: File, year: Int?, month: Int?): Either<Any, ErrorInfo> {
        return try {
            val downloadACHFormFile = walletAccountService.getAchForm(year, month)
            // A successful status with an empty body also takes the failure branch.
            if (downloadACHFormFile.isSuccessful && downloadACHFormFile.body() != null)
                // The body is read a second time here; the null check just above is what makes the
                // !! hold.
                Success(downloadACHFormFile.body()!!.saveFromResponse(downloadFile))
            else
                Failure(UnknownError(IllegalStateException("HTTP " + downloadACHFormFile.code()), downloadACHFormFile.code(), DialogContent.Error(responseCode = downloadACHFormFile.code())))
        } catch (e: Exception) {
            // Any thrown exception, from the request or from saving the file, is reported with the
            // fixed code 905. This keeps it apart from HTTP failures, which carry the real status
            // code. For example, a 404 becomes UnknownError(IllegalStateException("HTTP 404"),
            // 404, ...).
            Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
    }


    suspend fun getLatestDirectDepositForm(walletAccountId: String): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.getLatestDirectDepositForm(walletAccountId)) {
            is Success<*> -> {
                // Only the email, creation time, amount and percent are carried into the app
                // model.
                val form = (result as Success<LatestDirectDepositFormResponse>).value
                Success(LatestDirectDepositForm(form.emailSentTo, form.timeCreated, form.depositAmount, form.depositPercent))
            }
            is Failure<*> -> result
        }
    }

    suspend fun getShippingInfo(): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.getShippingTimeInfo()) {
            is Success<*> -> {
                // The initial and reissue sections are read without null checks, so the response
                // model must always supply both.
                val shippingInfo = (result as Success<ShippingInfoResponse>).value
                Success(ShippingInfo(
                    shippingInfo.initial.let { initial ->
                        ShippingInfo.Initial(initial.expedited, ShippingInfo.ShippingTimeBusinessDayRange(initial.shippingTimeBusinessDayRange.start, initial.shippingTimeBusinessDayRange.end))
                    },
                    shippingInfo.reissue.let { reissue ->
                        ShippingInfo.Reissue(reissue.expedited, ShippingInfo.ShippingTimeBusinessDayRange(reissue.shippingTimeBusinessDayRange.start, reissue.shippingTimeBusinessDayRange.end))
                    }))
            }
            is Failure<*> -> result
        }
    }

    /**
     * offset and limit are passed straight through for paging; a null walletAccountId is forwarded
     * as null.
     */
    suspend fun getTransactions(offset:Int, limit:Int, walletAccountId:String?): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.getTransactions(offset, limit, walletAccountId)) {
            is Success<*> -> {
                val response = (result as Success<List<TransactionResponse>>).value
                val transactions = response.map {
                    // parsing transaction tag, with handling for when the tag is not a valid tag
                    val transactionTag: TransactionResponse.TransactionTagResponse? = it.rawTags?.let { tags ->
                        try {
                            // Registers a TransactionType adapter whose unknown fallback is null,
                            // so an unrecognised type becomes a null type instead of throwing.
                            // Lenient mode accepts loosely formed JSON. The whole tag string, keys
                            // included, is uppercased before parsing, so the "DISB" and
                            // "ATM_FEE_INTERNATIONAL" comparisons below match whatever case the
                            // server used.
                            moshi.newBuilder()
                                .add(TransactionType::class.java, EnumJsonAdapter.create(TransactionType::class.java).withUnknownFallback(null))
                                .build()
                                .adapter(TransactionResponse.TransactionTagResponse::class.java)
                                .lenient()
                                .fromJson(tags.uppercase())
                        } catch (e: Exception) {
                            // A tag string that still cannot be parsed leaves the tag null. The
                            // transaction is still built, with a null tag type and false for the
                            // tag-based flags.
                            null
                        }
                    }
                    // A merchant is built only when merchantResponse is present; without an
                    // address response, all five address fields are null.
                    val merchant = it.merchantResponse?.let { merchant ->
                        Merchant(
                            merchant.name,
                            merchant.addressResponse?.address1,
                            merchant.addressResponse?.city,
                            merchant.addressResponse?.state,
                            merchant.addressResponse?.zip,
                            merchant.addressResponse?.country)
                    }
                    // Copied to a local val so the null check below smart-casts it for the
                    // property reads.
                    val currencyConversion = it.currencyConversion
                    // A rate of 0.0 or 1.0 counts as no conversion. For example, 0.92 gives true
                    // and 1.0 gives false. A null rate passes both inequality checks, so it counts
                    // as true.
                    val hasCurrencyConversion = currencyConversion != null && currencyConversion.conversionRate != 0.0 && currencyConversion.conversionRate != 1.0
                    // Either the tag source or the fee token alone is enough to mark the
                    // transaction as an international fee.
                    val isInternationalFee = transactionTag?.src == "ATM_FEE_INTERNATIONAL" || it.fee?.token == "brch_per_trx_prct_fee_intl"
                    // a conversion is only reported when it carries a currency
                    val currency = currencyConversion?.currencyCode
                    // The conversion object is built separately from hasCurrencyConversion. A
                    // currency of "EUR" with rate 1.0 yields a non-null conversion while the flag
                    // stays false. A missing rate becomes 0.0 and a missing original amount
                    // becomes 0.
                    val conversion = if (currencyConversion != null && !currency.isNullOrEmpty())
                        CurrencyConversion(currencyConversion.conversionRate ?: 0.0, currencyConversion.originalAmount ?: 0, currency)
                    else
                        null
                    // Built positionally, so the order must match the Transaction constructor. The
                    // flag after tokenRequesterName is true only when the tag source is exactly
                    // "DISB" after uppercasing.
                    Transaction(
                        it.amountAsCents,
                        it.description,
                        it.formattedType,
                        it.id,
                        it.timestamp,
                        it.pending,
                        it.createdTime,
                        it.rawTags,
                        it.type,
                        it.cardLastFour,
                        transactionTag?.type,
                        merchant,
                        null,
                        it.tokenRequesterName,
                        transactionTag?.src == "DISB",
                        hasCurrencyConversion,
                        isInternationalFee,
                        conversion)
                }
                // The mapped list keeps the server's order, and an empty response page gives an
                // empty list.
                Success(transactions)
            }

            is Failure<*> -> result
        }
    }

    /**
     * Only the fee field of the response is returned; the rest of TransferFeeResponse is dropped.
     */
    suspend fun getTransferFee(amountInCents: Int, transferType:String): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.calculateCardTransferFee(amountInCents, transferType)) {
            is Success<*> -> Success((result as Success<TransferFeeResponse>).value.fee)
            is Failure<*> -> result
        }
    }

    /**
     * Requests the "v3" form of transfer types, then copies the limit, limit reason and speed of
     * both the bank and the card transfer info.
     */
    suspend fun getTransferTypes(): Either<Any, ErrorInfo> {
        return when (val transferTypes = walletAccountService.getTransferTypes("v3")) {
            is Success<*> -> Success((transferTypes as Success<TransferTypesResponse>).value.let {
                TransferTypes(it.disburseBankTransferInfo.let { bankInfo ->
                    TransferTypeInfo(bankInfo.limit, bankInfo.limitReason, bankInfo.speed)
                }, it.disburseCardTransferInfo.let { cardInfo ->
                    TransferTypeInfo(cardInfo.limit, cardInfo.limitReason, cardInfo.speed)
                })
            })
            is Failure<*> -> transferTypes
        }
    }

    /**
     * The success value is not unchecked-cast as a whole: only its value is cast to
     * DigitalWalletProvisionResponse. When pushTokenizeRequestData is absent, the result is still
     * a Success wrapping OpaquePaymentCard(null).
     */
    suspend fun  provisionDigitalWallet(cardToken: String, deviceId: String, walletAccountId: String, provisioningAppVersion: String): Either<Any, ErrorInfo> {
        val provisionResult = walletAccountService.provisionGooglePay(DigitalWalletProvisionRequest(cardToken, deviceId, walletAccountId, provisioningAppVersion))
        return when (provisionResult) {
            is Success<*> -> Success(OpaquePaymentCard((provisionResult.value as DigitalWalletProvisionResponse).pushTokenizeRequestData?.opaquePaymentCard))
            is Failure<*> -> provisionResult
        }
    }

    /**
     * Looks the card up by its card token, rather than the card id used by getCard and
     * getCardSummary, and converts it with the same toCard.
     */
    suspend fun getCardInfo(cardToken: String): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.getCardInfo(cardToken)) {
            is Success<*> -> Success((result as Success<CardResponse>).value.toCard())
            is Failure<*> -> result
        }
    }

    /**
     * A null payrollEmail in the response is returned as an empty string, so the success value is
     * always a non-null String.
     */
    suspend fun submitDirectDepositForm(locationId: String, depositPercent: Int?, depositAmount: Int?, payrollEmail: String): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.submitDirectDepositForm(SubmitDirectDepositFormRequest(locationId, depositPercent, depositAmount, payrollEmail))) {
            is Success<*>-> Success((result as Success<SubmitDirectDepositFormResponse>).value.payrollEmail.orEmpty())
            is Failure<*>-> result
        }
    }

    /**
     * Uses its own service call but the same CardResponse to Card conversion as getCard.
     */
    suspend fun getCardSummary(cardId: String): Either<Any, ErrorInfo> {
        return when (val result = walletAccountService.getCardSummary(cardId)) {
            is Success<*> -> Success((result as Success<CardResponse>).value.toCard())
            is Failure<*> -> result
        }
    }

    /** Orders a new card with the same number, for a card that is damaged or expiring. */
    suspend fun reissueCard(cardId: String): Either<Any, ErrorInfo> {
        // The card returned by the service is converted with toCard, as in getCard; a Failure is
        // passed back unchanged.
        return when (val result = walletAccountService.reissueCard(cardId)) {
            is Success<*> -> Success((result as Success<CardResponse>).value.toCard())
            is Failure<*> -> result
        }
    }

    /** Ends the card and orders one with a new number, for a lost or stolen card or one with fraud on it. */
    suspend fun terminateAndCreateNewCard(cardId: String): Either<Any, ErrorInfo> {
        // Returns the newly created card from the response, converted with toCard; the terminated
        // card is not returned.
        return when (val result = walletAccountService.terminateAndCreateNewCard(cardId)) {
            is Success<*> -> Success((result as Success<CardResponse>).value.toCard())
            is Failure<*> -> result
        }
    }

    /** Orders the account's physical card. */
    suspend fun createCard(): Either<Unit, ErrorInfo> = walletAccountService.createCard()

    /** Locks the card: payments with it are declined until it is unlocked. */
    suspend fun freezeCard(cardId: String): Either<Unit, ErrorInfo> = walletAccountService.freezeCard(cardId)

    /** Unlocks a locked card. */
    suspend fun unfreezeCard(cardId: String): Either<Unit, ErrorInfo> = walletAccountService.unfreezeCard(cardId)

    /** Moves [amountInCents] to the linked debit card (an instant transfer, which carries a fee). */
    suspend fun disburseCardTransfer(amountInCents: Int, locationId: String?): Either<Unit, ErrorInfo> =
        walletAccountService.disburseCardTransfer(
            com.alleria.networking.impl.manager.wallet.account.model.DebitTransferRequest(amountInCents, "USD", locationId),
            "v3",
        )

    /** Moves [amountInCents] to the linked bank account [achFundingSourceId] (a standard ACH transfer). */
    suspend fun disburseBankTransfer(amountInCents: Int, achFundingSourceId: Long?): Either<Unit, ErrorInfo> =
        walletAccountService.disburseBankTransfer(
            com.alleria.networking.impl.manager.wallet.account.model.AchTransferRequest(amountInCents, "USD", achFundingSourceId),
            "v3",
        )
}
