package app.api

import analytics2.AnalyticsService
import conversation.api.ConversationApi
import conversation.api.WaitTimeApi
import conversation.dto.AppUserRequestDto
import conversation.dto.AppUserResponse
import dto.SettingsResponseDto
import dto.SettingsResponseDtoSerializer
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The chat's REST client: the Retrofit services of the conversation API for one app ([appId]), on
 * the base URL the app's other clients use (the setting alleria.api.url, which the in-process
 * stand-in server sets; it ends with "/"). Bodies are JSON through kotlinx.serialization; keys the
 * DTOs do not know are skipped and null fields are left out.
 */
internal class ConversationKitApi(
    val appId: String,
    baseUrl: String = System.getProperty("alleria.api.url").orEmpty(),
    client: OkHttpClient = OkHttpClient(),
) {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    val conversationApi: ConversationApi = retrofit.create(ConversationApi::class.java)

    val waitTimeApi: WaitTimeApi = retrofit.create(WaitTimeApi::class.java)

    /** The messaging screens' frontend events (POST /frontendevents/dl). */
    val analyticsService: AnalyticsService = retrofit.create(AnalyticsService::class.java)

    private val loginApi: LoginApi = retrofit.create(LoginApi::class.java)

    private val settingsApi: SettingsApi = retrofit.create(SettingsApi::class.java)

    /**
     * Logs the user in with the JWT the app's server issued (its external_id names the user): the
     * server answers the app user of that external id, creating it the first time, with its
     * conversations. Later calls authorize with "Bearer " + [appToken].
     */
    suspend fun loginAppUser(appToken: String, request: AppUserRequestDto): AppUserResponse =
        loginApi.login("Bearer $appToken", appId, request)

    /** The channel's settings as the server holds them, decoded by the settings DTOs' serializers. */
    suspend fun settings(): SettingsResponseDto =
        json.decodeFromString(SettingsResponseDtoSerializer, settingsApi.settings(appId).string())

    private interface SettingsApi {
        @GET("v2/apps/{appId}/settings")
        suspend fun settings(@Path("appId") appId: String): ResponseBody
    }

    private interface LoginApi {
        @Headers("Content-Type:application/json")
        @POST("v2/apps/{appId}/login")
        suspend fun login(
            @Header("Authorization") authorization: String,
            @Path("appId") appId: String,
            @Body request: AppUserRequestDto,
        ): AppUserResponse
    }

    companion object {
        val json: Json = Json {
            ignoreUnknownKeys = true
            explicitNulls = false
            encodeDefaults = true
        }
    }
}
