/*
 * Reads and writes a JSON object holding a single video key, whose value is handled by the
 * RemoveVideoFromAlbum adapter obtained from Moshi. Reading ignores other keys and requires video
 * to be present and non-null; writing nests the inner object under video.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ResultAdapter for moshi auto codegen
 */
@Suppress("UNCHECKED_CAST")
internal class RemoveVideoFromAlbumContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveVideoFromAlbumContainer>() {
    /**
     * selectName returns 0 for video and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("video")

    private val removeVideoFromAlbumAdapter: JsonAdapter<RemoveVideoFromAlbum> =
        moshi.adapter(RemoveVideoFromAlbum::class.java, emptySet(), "video")

    override fun toString(): String {
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("RemoveVideoFromAlbumContainer").append(')')
        }
    }

    @Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS", "DEPRECATION", "KotlinIdentityEquals")
    override fun fromJson(reader: JsonReader): RemoveVideoFromAlbumContainer {
        // Stays null until the key is read; if the key repeats, the last value wins.
        var video: RemoveVideoFromAlbum? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for video fails immediately through unexpectedNull.
                0 -> video =
                    removeVideoFromAlbumAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "video",
                        "video",
                        reader,
                    )
            }
        }
        reader.endObject()
        // An absent key is reported through missingProperty; with no defaulted parameters, the
        // constructor is called directly.
        return RemoveVideoFromAlbumContainer(
            video =
                video ?: throw Util.missingProperty("video", "video", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoveVideoFromAlbumContainer?,
    ) {
        // A null root value is rejected here; wrapping the adapter with nullSafe() handles it
        // before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video")
        removeVideoFromAlbumAdapter.toJson(writer, value_.video)
        writer.endObject()
    }
}
