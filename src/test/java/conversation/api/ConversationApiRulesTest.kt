package conversation.api

import app.api.ConversationKitApi
import conversation.dto.AppUserRequestDto
import conversation.dto.AuthorDto
import conversation.dto.ClientDto
import conversation.dto.MetadataDto
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The request rules ConversationApi declares, as the chat's client (ConversationKitApi) sends them:
 * the app user is created before any token exists, so it goes by its client id; a file goes as a
 * multipart upload with the author and the message as their own JSON parts.
 */
class ConversationApiRulesTest {

    private val sent = mutableListOf<Request>()

    private fun kit(answer: String) = ConversationKitApi(
        appId = "app1",
        baseUrl = "http://chat.invalid/",
        client = OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(answer.toResponseBody("application/json".toMediaType())).build()
        }.build(),
    )

    private fun bodyText(request: Request): String = Buffer().also { request.body!!.writeTo(it) }.readUtf8()

    @Test
    fun createAppUserGoesByClientIdWithoutAuthorization() = runBlocking {
        // An answer key the DTOs do not know (settings) is skipped.
        val answer = """{"appUser":{"_id":"au1","clients":[]},"conversations":[],"sessionToken":"st","settings":{"typing":{"enabled":true}}}"""
        val response = kit(answer).conversationApi.createAppUser("app1", "client-7", AppUserRequestDto(client = ClientDto(id = "client-7")))

        val request = sent.single()
        assertEquals("/v2/apps/app1/appusers", request.url.encodedPath)
        assertEquals("client-7", request.header("x-smooch-clientid"))
        assertNull(request.header("Authorization"))
        val body = Json.parseToJsonElement(bodyText(request)).jsonObject
        assertEquals("conversation:start", body["intent"]!!.jsonPrimitive.content)
        assertFalse("an absent external id is left out", body.containsKey("userId"))
        assertEquals("st", response.sessionToken)
    }

    @Test
    fun fileUploadSendsAuthorAndMessageAsJsonPartsBesideTheFile() = runBlocking {
        val answer = """{"messages":[{"_id":"m1","authorId":"au1","role":"appUser","received":1.5,"type":"image","mediaUrl":"http://x/f"}]}"""
        val file = MultipartBody.Part.createFormData("source", "a.png", byteArrayOf(1, 2).toRequestBody("image/png".toMediaType()))
        kit(answer).conversationApi.uploadFile(
            "Basic x", "app1", "conv1", AuthorDto(appUserId = "au1"),
            MetadataDto(mapOf("k" to JsonPrimitive("v"))), file,
        )

        val request = sent.single()
        val multipart = request.body as MultipartBody
        assertEquals("multipart", request.body!!.contentType()!!.type)
        assertEquals(3, multipart.parts.size)
        val named = multipart.parts.associateBy { it.headers!!["Content-Disposition"]!!.substringAfter("name=\"").substringBefore("\"") }
        val author = Buffer().also { named.getValue("author").body.writeTo(it) }.readUtf8()
        assertEquals("application/json", named.getValue("author").body.contentType()!!.let { "${it.type}/${it.subtype}" })
        assertEquals(JsonObject(mapOf("appUserId" to JsonPrimitive("au1"), "role" to JsonPrimitive("appUser"))), Json.parseToJsonElement(author))
        assertTrue(Buffer().also { named.getValue("message").body.writeTo(it) }.readUtf8().contains("\"k\":\"v\""))
        assertEquals("image/png", named.getValue("source").body.contentType().toString())
    }
}
