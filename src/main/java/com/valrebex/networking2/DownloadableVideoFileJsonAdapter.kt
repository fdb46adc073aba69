/*
 * Converts DownloadableVideoFile to and from a JSON object of eleven optional keys, some under
 * names that differ from the property names (quality, expires, type). fromJson reads keys in any
 * order, decodes each with a nullable adapter and clears one mask bit per key seen. It then calls
 * the plain constructor when every key appeared, or else a cached reflective constructor that
 * fills the rest with Kotlin defaults. toJson writes all eleven keys in a fixed order. The option
 * list, the when indices, the mask bits and the constructor argument order must stay aligned.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class DownloadableVideoFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadableVideoFile>() {
    /**
     * Index in this list equals the branch number in fromJson and the bit position in mask0; for
     * example "link" is index 4 and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("public_name", "size", "size_short",
        "md5", "link", "width", "height", "quality", "expires", "fps", "type")

    /**
     * Shared by all five string keys, not only public_name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "publicName")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "size")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "width")

    /**
     * Moshi resolves the Date adapter here, when this adapter is built, so the supplied Moshi must
     * be able to provide one for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "linkExpirationTime")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "fps")

    @Volatile
    private var constructorRef: Constructor<DownloadableVideoFile>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DownloadableVideoFile").append(')')
    }

    override fun fromJson(reader: JsonReader): DownloadableVideoFile {
        var publicName: String? = null
        var size: Long? = null
        var sizeShort: String? = null
        var md5: String? = null
        var link: String? = null
        var width: Int? = null
        // Each local starts null, so an absent key leaves null here, but the mask, not this value,
        // decides whether the default is used.
        var height: Int? = null
        var videoQuality: String? = null
        var linkExpirationTime: Date? = null
        var fps: Double? = null
        var rawType: String? = null
        // A JSON null still clears the bit, so an explicit null overrides the property's default
        // while an absent key keeps it; a repeated key overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    size = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    sizeShort = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    md5 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    videoQuality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    linkExpirationTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    fps = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    rawType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                -1 -> {
                    // Unknown names are consumed together with their value so the loop lands on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared, meaning all eleven keys were present.
        return if (mask0 == -2048) {
            DownloadableVideoFile(
                publicName = publicName,
                size = size,
                sizeShort = sizeShort,
                md5 = md5,
                link = link,
                width = width,
                height = height,
                videoQuality = videoQuality,
                linkExpirationTime = linkExpirationTime,
                fps = fps,
                rawType = rawType
            )
        } else {
            // Example: if only size and link are present, bits 0x2 and 0x10 are cleared, so mask0
            // is not -2048, and this overload, given the mask as its Int argument and null for the
            // marker, makes Kotlin use defaults for the other nine parameters.
            val constructorRef =
                this.constructorRef ?:
                DownloadableVideoFile::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Date::class.java,
                    Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(publicName, size, sizeShort, md5, link, width, height, videoQuality,
                linkExpirationTime, fps, rawType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DownloadableVideoFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters, so whether those keys appear depends
        // on the writer's null serialization setting.
        writer.beginObject()
        writer.name("public_name")
        nullableStringAdapter.toJson(writer, value_.publicName)
        writer.name("size")
        nullableLongAdapter.toJson(writer, value_.size)
        writer.name("size_short")
        nullableStringAdapter.toJson(writer, value_.sizeShort)
        writer.name("md5")
        nullableStringAdapter.toJson(writer, value_.md5)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("quality")
        nullableStringAdapter.toJson(writer, value_.videoQuality)
        writer.name("expires")
        nullableDateAdapter.toJson(writer, value_.linkExpirationTime)
        writer.name("fps")
        nullableDoubleAdapter.toJson(writer, value_.fps)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.rawType)
        writer.endObject()
    }
}
