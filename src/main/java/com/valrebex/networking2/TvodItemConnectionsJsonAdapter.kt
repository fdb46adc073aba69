/*
 * Converts TvodItemConnections to and from a JSON object with six optional keys. Each key holds a
 * BasicConnection, except "videos", which holds a VideosTvodItemConnection. Reading walks the
 * object once, hands each known key's value to the matching nested adapter and records in a bit
 * mask which keys appeared. The mask then decides between the plain constructor and a reflective
 * one that takes defaults for absent properties. Writing emits all six keys in a fixed order, and
 * the reflective constructor is looked up on first need and kept in a field.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvodItemConnectionsJsonAdapter(moshi: Moshi) : JsonAdapter<TvodItemConnections>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; the key "comment" feeds the comments property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "genres", "likes", "pictures", "seasons",
        "videos")

    /**
     * One adapter serves all five BasicConnection properties.
     */
    private val nullableBasicConnectionAdapter: JsonAdapter<BasicConnection?> =
        moshi.adapter(BasicConnection::class.java, emptySet(), "comments")

    private val nullableVideosTvodItemConnectionAdapter: JsonAdapter<VideosTvodItemConnection?> =
        moshi.adapter(VideosTvodItemConnection::class.java, emptySet(), "videos")

    @Volatile
    private var constructorRef: Constructor<TvodItemConnections>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TvodItemConnections").append(')')
    }

    override fun fromJson(reader: JsonReader): TvodItemConnections {
        var comments: BasicConnection? = null
        var genres: BasicConnection? = null
        var likes: BasicConnection? = null
        var pictures: BasicConnection? = null
        var seasons: BasicConnection? = null
        var videos: VideosTvodItemConnection? = null
        // Starts with every bit set and each branch clears the bit for its key, so a key given as
        // JSON null still counts as present and overrides the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys come back as -1 and are skipped together with their whole
                    // value, so extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    comments = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    genres = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    likes = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pictures = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    seasons = nullableBasicConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    videos = nullableVideosTvodItemConnectionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // All six properties were present, so no defaults are needed.
        if (mask0 == ((1 shl 6) - 1).inv()) {
            return TvodItemConnections(comments, genres, likes, pictures, seasons, videos)
        } else {
            // Example: with only "comment" and "videos" read, mask0 is -34 and bits 1 to 4 stay
            // set, so this constructor takes the parameter defaults for genres, likes, pictures
            // and seasons.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TvodItemConnections> = this.constructorRef ?:
                TvodItemConnections::class.java.getDeclaredConstructor(BasicConnection::class.java,
                BasicConnection::class.java, BasicConnection::class.java, BasicConnection::class.java,
                BasicConnection::class.java, VideosTvodItemConnection::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(comments, genres, likes, pictures, seasons, videos, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TvodItemConnections?) {
        if (value_ == null) {
            // Null is rejected here, so nullable values need the nullSafe wrapper around this
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A name is written for every property, null or not, using the same keys the options list
        // reads, so the output can be read back.
        writer.beginObject()
        writer.name("comment")
        nullableBasicConnectionAdapter.toJson(writer, value_.comments)
        writer.name("genres")
        nullableBasicConnectionAdapter.toJson(writer, value_.genres)
        writer.name("likes")
        nullableBasicConnectionAdapter.toJson(writer, value_.likes)
        writer.name("pictures")
        nullableBasicConnectionAdapter.toJson(writer, value_.pictures)
        writer.name("seasons")
        nullableBasicConnectionAdapter.toJson(writer, value_.seasons)
        writer.name("videos")
        nullableVideosTvodItemConnectionAdapter.toJson(writer, value_.videos)
        writer.endObject()
    }
}
