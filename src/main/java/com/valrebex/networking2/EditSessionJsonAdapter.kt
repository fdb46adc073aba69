/*
 * Converts EditSession objects to and from JSON objects whose seven snake_case keys map one to one
 * onto its properties. fromJson walks the object key by key, decodes each value with a nullable
 * adapter chosen by the key's position in the options table, and records in a bit mask which keys
 * appeared. If every key was seen, the public constructor is called directly. Otherwise a cached,
 * reflectively found defaults constructor receives the mask so that absent properties take their
 * default values.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EditSessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditSession>() {
    /**
     * selectName returns each name's index in this list, so the when branches in fromJson must
     * keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_music_licensed", "is_max_resolution", "vsid",
        "result_video_hash", "has_watermark", "is_rated", "min_tier_for_movie")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMusicLicensed")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "vsid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "resultVideoHash")

    /**
     * Caches the defaults constructor after its first lookup. Concurrent first calls may each look
     * it up, and each then stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<EditSession>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EditSession").append(')') }

    override fun fromJson(reader: JsonReader): EditSession {
        var isMusicLicensed: Boolean? = null
        var isMaxResolution: Boolean? = null
        var vsid: Int? = null
        var resultVideoHash: String? = null
        var hasWatermark: Boolean? = null
        var isRated: Boolean? = null
        var minTierForMovie: String? = null
        // Starts with every bit set, and each recognised key clears its own bit, so a set bit
        // marks an absent key; if only vsid and is_rated appear, -1 minus 0x4 minus 0x20 leaves
        // -37.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value with its bit already cleared,
                    // and an explicit JSON null still clears the bit, so null is passed on rather
                    // than replaced by a default.
                    isMusicLicensed = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    isMaxResolution = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    vsid = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    resultVideoHash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    hasWatermark = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isRated = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    minTierForMovie = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were present, so no defaults are needed
        return if (mask0 == -128) {
            EditSession(
                isMusicLicensed = isMusicLicensed,
                isMaxResolution = isMaxResolution,
                vsid = vsid,
                resultVideoHash = resultVideoHash,
                hasWatermark = hasWatermark,
                isRated = isRated,
                minTierForMovie = minTierForMovie
            )
        } else {
            // This is Kotlin's synthetic defaults constructor: the seven values, then the mask and
            // a marker argument, with set mask bits selecting which parameters take their
            // defaults.
            val localConstructor = constructorRef ?: EditSession::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                    constructorRef = it
                }
            // In the -37 example, every property except vsid and isRated comes from its default,
            // and the nulls passed in those positions are ignored.
            localConstructor.newInstance(
                isMusicLicensed,
                isMaxResolution,
                vsid,
                resultVideoHash,
                hasWatermark,
                isRated,
                minTierForMovie,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EditSession?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call in the options order, even for null properties;
        // whether a null pair reaches the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("is_music_licensed")
        nullableBooleanAdapter.toJson(writer, value_.isMusicLicensed)
        writer.name("is_max_resolution")
        nullableBooleanAdapter.toJson(writer, value_.isMaxResolution)
        writer.name("vsid")
        nullableIntAdapter.toJson(writer, value_.vsid)
        writer.name("result_video_hash")
        nullableStringAdapter.toJson(writer, value_.resultVideoHash)
        writer.name("has_watermark")
        nullableBooleanAdapter.toJson(writer, value_.hasWatermark)
        writer.name("is_rated")
        nullableBooleanAdapter.toJson(writer, value_.isRated)
        writer.name("min_tier_for_movie")
        nullableStringAdapter.toJson(writer, value_.minTierForMovie)
        writer.endObject()
    }
}
