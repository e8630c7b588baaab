/*
 * Declares the Retrofit endpoints, all suspend functions, for an app's conversations under
 * v2/apps/{appId}: sending messages, postbacks, activity and referrals; reading and paging
 * conversations and messages; creating and updating conversations and app users; push tokens; and
 * file uploads. Every call except createAppUser takes the caller-built Authorization header.
 * createAppUser identifies itself with a client-id header instead, so it can run before any
 * credential exists. Retrofit builds the implementation, so a non-2xx reply surfaces as an
 * exception from the suspend call rather than as a return value.
 */
package conversation.api

import conversation.base.BaseApi
import conversation.dto.ActivityDataDto
import conversation.dto.AppUserRequestDto
import conversation.dto.AppUserResponse
import conversation.dto.AuthorDto
import conversation.dto.CoroutineHost
import conversation.dto.FileUploadResponse
import conversation.dto.GetMessagesResponse
import conversation.dto.GetOrganizationByLocationId
import conversation.dto.LoadEditProfileStateContinuation
import conversation.dto.MetadataDto
import conversation.dto.ProactiveMessageReferralDto
import conversation.dto.RefreshWalletStateContinuation
import conversation.dto.SendMessageRequestDto
import conversation.dto.SendMessageResponse
import conversation.dto.SendPostbackRequestDto
import conversation.dto.UpdateAppUserLocaleDto
import conversation.dto.UpdateConversationRequestDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ConversationApi : BaseApi {
  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Posts one message to an existing conversation and returns the parsed SendMessageResponse.
   */
  @POST(value = "v2/apps/{appId}/conversations/{conversationId}/messages")
  public suspend fun sendMessage(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Body sendMessageRequestDto: SendMessageRequestDto,
  ): SendMessageResponse

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Returns Unit, so any response body is discarded and only success or failure reaches the
   * caller.
   */
  @POST(value = "v2/apps/{appId}/conversations/{conversationId}/postback")
  public suspend fun sendPostback(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Body sendPostbackRequestDto: SendPostbackRequestDto,
  ): Unit

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Activity data such as typing or read state goes to its own path, and the reply body is
   * ignored.
   */
  @POST(value = "v2/apps/{appId}/conversations/{conversationId}/activity")
  public suspend fun sendActivity(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Body activityDataDto: ActivityDataDto,
  ): Unit

  /**
   * The JSON Content-Type header is sent even on this bodiless GET, as on every other GET here.
   */
  @GET(value = "v2/apps/{appId}/conversations/{conversationId}")
  @Headers(
    "Content-Type:application/json"
  )
  public suspend fun getConversation(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
  ): GetOrganizationByLocationId

  /**
   * Pages backwards through history: the server returns messages older than beforeTimestamp, which
   * Retrofit writes into the query through the Double's string form.
   */
  @GET(value = "v2/apps/{appId}/conversations/{conversationId}/messages")
  @Headers(
    "Content-Type:application/json"
  )
  public suspend fun getMessages(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Query(value = "before") beforeTimestamp: Double,
  ): GetMessagesResponse

  /**
   * Lists the app user's conversations starting at the given offset, so callers page by raising
   * offset.
   */
  @GET(value = "v2/apps/{appId}/appusers/{appUserId}/conversations")
  @Headers(
    "Content-Type:application/json"
  )
  public suspend fun getConversations(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "appUserId") appUserId: String,
    @Query(value = "offset") offset: Int,
  ): CoroutineHost

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * The push token is stored per client under the app user, so the same user can hold different
   * tokens on different devices.
   */
  @PUT(value = "v2/apps/{appId}/appusers/{appUserId}/clients/{clientId}")
  public suspend fun updatePushToken(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "appUserId") appUserId: String,
    @Path(value = "clientId") clientId: String,
    @Body updatePushTokenDto: RefreshWalletStateContinuation,
  ): Unit

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Creates a conversation for the app user and returns it in the same GetOrganizationByLocationId
   * shape that getConversation uses.
   */
  @POST(value = "v2/apps/{appId}/appusers/{appUserId}/conversations")
  public suspend fun createConversation(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "appUserId") appUserId: String,
    @Body createConversationRequestDto: LoadEditProfileStateContinuation,
  ): GetOrganizationByLocationId

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * PUT on the conversation itself, returning the updated conversation.
   */
  @PUT(value = "v2/apps/{appId}/conversations/{conversationId}")
  public suspend fun updateConversation(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Body updateConversationRequestDto: UpdateConversationRequestDto,
  ): GetOrganizationByLocationId

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Locale is changed with a PUT on the whole app-user resource, carrying only
   * UpdateAppUserLocaleDto as the body.
   */
  @PUT(value = "v2/apps/{appId}/appusers/{appUserId}")
  public suspend fun updateAppUserLocale(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "appUserId") appUserId: String,
    @Body updateAppUserLocaleDto: UpdateAppUserLocaleDto,
  ): Unit

  /**
   * No JSON Content-Type header here, because Retrofit must set the multipart boundary itself;
   * author and message are converted into separate named parts, and file carries its own part
   * name, as Retrofit requires for an unnamed MultipartBody.Part.
   */
  @POST(value = "v2/apps/{appId}/conversations/{conversationId}/files")
  @Multipart
  public suspend fun uploadFile(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Part(value = "author") authorDto: AuthorDto,
    @Part(value = "message") metadataDto: MetadataDto,
    @Part file: MultipartBody.Part,
  ): FileUploadResponse

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * The only call without an Authorization header; the client id header is what ties the new app
   * user to this client.
   */
  @POST(value = "v2/apps/{appId}/appusers")
  public suspend fun createAppUser(
    @Path(value = "appId") appId: String,
    @Header(value = "x-smooch-clientid") clientId: String,
    @Body appUserRequestDto: AppUserRequestDto,
  ): AppUserResponse

  @GET(value = "v2/apps/{appId}/appusers/{appUserId}")
  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Fetches the app user by id, returning the same AppUserResponse type that createAppUser
   * returns.
   */
  public suspend fun getAppUser(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "appUserId") appUserId: String,
  ): AppUserResponse

  @Headers(
    "Content-Type:application/json"
  )
  /**
   * Posts a referral for a proactive message into the conversation and returns the conversation as
   * the server now sees it.
   */
  @POST(value = "v2/apps/{appId}/conversations/{conversationId}/referral")
  public suspend fun sendProactiveReferral(
    @Header(value = "Authorization") authorization: String,
    @Path(value = "appId") appId: String,
    @Path(value = "conversationId") conversationId: String,
    @Body proactiveMessageReferralDto: ProactiveMessageReferralDto,
  ): GetOrganizationByLocationId
}
