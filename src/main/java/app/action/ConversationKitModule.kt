/*
 * Keeps twelve untyped fields, either filled with default wrapped values or left null, and reads
 * them back only through casts. toSnapshot copies all of them into a new snapshot. setOpacity
 * overwrites four of them together. createConversationClient reads two of them as configuration
 * and storage settings to build a metadata-backed renderer. A field holding another type, or null,
 * makes its cast throw.
 */
package app.action

import android.content.Context
import app.metadata.MetadataRepository
import app.model.Config
import app.persistence.Storages
import app.render.Renderer
import app.settings.StorageSettings
import app.storage.StorageType

/**
 * Private, so instances come only from the two public constructors below.
 */
public class ConversationKitModule private constructor(
    @JvmField public var translationX: Any?,
    @JvmField public var translationY: Any?,
    @JvmField public var scaleX: Any?,
    @JvmField public var scaleY: Any?,
    @JvmField public var opacityStart: Any?,
    @JvmField public var opacityEnd: Any?,
    @JvmField public var widthScale: Any?,
    @JvmField public var heightScale: Any?,
    @JvmField public var frameIndexA: Any?,
    @JvmField public var frameIndexB: Any?,
    @JvmField public var frameIndexC: Any?,
    @JvmField public var frameIndexD: Any?,
) {

    public constructor() : this(
        translationX = fi.i_2(),
        translationY = fi.i_2(),
        scaleX = fi.i_2(),
        scaleY = fi.i_2(),
        opacityStart = fi.a_2(0.0f),
        opacityEnd = fi.a_2(0.0f),
        widthScale = fi.a_2(0.0f),
        heightScale = fi.a_2(0.0f),
        frameIndexA = fi.e_2(0),
        frameIndexB = fi.e_2(0),
        frameIndexC = fi.e_2(0),
        frameIndexD = fi.e_2(0),
    )

    // Leaves every field unset.
    public constructor(@Suppress("UNUSED_PARAMETER") marker: Int) : this(
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
    )

    /**
     * Writes the same value into all four fields, so the opacity pair and both scale fields end up
     * equal; for example, 0.5f lands in all four.
     */
    public fun setOpacity(value: Float) {
        opacityStart = fi.a_2(value)
        opacityEnd = fi.a_2(value)
        widthScale = fi.a_2(value)
        heightScale = fi.a_2(value)
    }

    /**
     * Maps the fields in declaration order onto snapshot slots a through l. Every cast is to a
     * non-null type, so an instance built with the marker constructor needs all twelve fields set
     * first.
     */
    public fun toSnapshot(): fi.j_2 {
        val snapshot = fi.j_2(0)
        snapshot.a = translationX as Tf.o_2
        snapshot.b = translationY as Tf.o_2
        snapshot.c = scaleX as Tf.o_2
        snapshot.d = scaleY as Tf.o_2
        snapshot.e = opacityStart as fi.c_2
        snapshot.f = opacityEnd as fi.c_2
        snapshot.g = widthScale as fi.c_2
        snapshot.h = heightScale as fi.c_2
        snapshot.i = frameIndexA as fi.e_2
        snapshot.j = frameIndexB as fi.e_2
        snapshot.k = frameIndexC as fi.e_2
        snapshot.l = frameIndexD as fi.e_2
        return snapshot
    }

    public fun createConversationClient(): Renderer {
        val app = (translationY as Config).app
        val settings = heightScale as StorageSettings

        val appId = app.appId
        // The app ID keys the file name, so each app gets its own metadata file, and every call
        // builds a new storage and repository.
        val fileName = "zendesk.conversationkit.app.$appId.metadata"

        // The settings' serializer must be a JwtJsonSerializer for this cast to succeed.
        val storageType = StorageType(settings.serializer as JwtJsonSerializer)
        val storage = Storages.create(
            fileName,
            settings.context as Context,
            storageType,
            settings.storageName as String,
        )

        val repository = MetadataRepository(
            storage,
            settings.json as Ao.m,
        )
        val handler = oj.b_2(15)

        return Renderer(repository, handler)
    }

    public companion object {
        // Has no effect for either treatment type.
        @JvmStatic
        public fun resetAnimator(formatter: Tf.o_2) {
            when (formatter) {
                is fi.i_2 -> Unit
                is fi.d_2 -> Unit
            }
        }
    }
}
