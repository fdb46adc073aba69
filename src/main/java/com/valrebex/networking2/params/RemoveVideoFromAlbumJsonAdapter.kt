/*
 * Maps a JSON object with one required uri string to a RemoveVideoFromAlbum and back, passing the
 * string itself to Moshi's String adapter. Unknown keys are skipped, and either a JSON null or an
 * absent uri makes fromJson throw.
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
internal class RemoveVideoFromAlbumJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveVideoFromAlbum>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("uri")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uri")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("RemoveVideoFromAlbum").append(')')
        }
    }

    @Suppress("DEPRECATION", "DEPRECATED_IDENTITY_EQUALS", "DEPRECATION", "KotlinIdentityEquals")
    override fun fromJson(reader: JsonReader): RemoveVideoFromAlbum {
        // Null means not yet seen; a repeated uri key overwrites the earlier value.
        var uri: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here with unexpectedNull, before the object is built.
                0 -> uri =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uri",
                        "uri",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Reaching this point without a uri key throws missingProperty, since there is no default.
        return RemoveVideoFromAlbum(
            uri =
                uri ?: throw Util.missingProperty("uri", "uri", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoveVideoFromAlbum?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes exactly one key, uri, whose value comes from the String adapter.
        writer.beginObject()
        writer.name("uri")
        stringAdapter.toJson(writer, value_.uri)
        writer.endObject()
    }
}
