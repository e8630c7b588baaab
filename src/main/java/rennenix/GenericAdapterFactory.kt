package rennenix

import app.models.ErrorInfo
import apiresponse.ApiResponse
import com.alleria.networking.impl.response.jsonadapter.GenericErrorAdapter
import com.alleria.networking.impl.response.jsonadapter.GenericResponseAdapter
import com.alleria.networking.impl.response.jsonadapter.GenericResponseUnitAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Mode 0 handles ErrorInfo, 1 handles ApiResponse with a non-Unit argument, and any other value
 * handles ApiResponse<Unit>.
 */
class GenericAdapterFactory(val type: Int) : JsonAdapter.Factory {

    companion object {
        @JvmField
        val errorFactory = GenericAdapterFactory(0)

        @JvmField
        val responseFactory = GenericAdapterFactory(1)

        @JvmField
        val responseUnitFactory = GenericAdapterFactory(2)
    }

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when(this.type) {
            0 -> if (Types.getRawType(type) == ErrorInfo::class.java) GenericErrorAdapter(moshi) else null
            1 -> {
                // A raw ApiResponse has no type argument to read, so it is declined here.
                if(Types.getRawType(type) != ApiResponse::class.java || type !is ParameterizedType)
                    return null

                val innerType = type.getActualTypeArguments().first()

                // Unit payloads are declined so mode 2 can serve ApiResponse<Unit> instead.
                if(innerType == Unit::class.java) return null

                // The inner adapter comes from the same Moshi, so registered factories still apply
                // to the payload type.
                return GenericResponseAdapter(moshi.adapter<Any>(innerType, Util.NO_ANNOTATIONS, null), moshi)
            }
            else -> if (Types.getRawType(type) != ApiResponse::class.java || type !is ParameterizedType) {
                return null
            } else if(type.actualTypeArguments.first() != Unit::class.java) {
                return null
            } else GenericResponseUnitAdapter(moshi)
        }
    }
}
