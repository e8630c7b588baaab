package protousers

import app.models.ErrorInfo
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.proto.model.RemoveLocationRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The user-to-workplace links (JWT). */
interface ProtoUsersService {
    @POST("proto/remove_location")
    suspend fun removeLocation(@Body request: RemoveLocationRequest): Either<Unit, ErrorInfo>
}

/** Removes a workplace from the signed-in user (the account's Workplaces screen). */
class ProtoUsersManager(val protoUsersService: ProtoUsersService) {
    suspend fun removeLocation(request: RemoveLocationRequest): Either<Unit, ErrorInfo> =
        protoUsersService.removeLocation(request)
}
