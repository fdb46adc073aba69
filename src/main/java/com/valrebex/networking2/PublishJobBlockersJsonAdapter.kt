/*
 * Converts PublishJobBlockers to and from a JSON object whose four keys each map to a list of
 * strings or null. fromJson reads keys in any order and clears one mask bit per key read. A full
 * mask goes to the plain constructor, and any other mask goes to the cached default-argument
 * constructor. toJson writes all four keys in a fixed order and rejects a null object.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishJobBlockersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishJobBlockers>() {
    /**
     * The order here fixes the indices that selectName returns, with -1 for a key not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facebook", "youtube", "linkedin",
        "twitter")

    /**
     * The adapter is built for List<String> and accepts JSON null as a null list, and it is shared
     * by all four fields.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "facebook")

    /**
     * The constructor is filled in after the first reflective lookup; racing first calls may each
     * do that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublishJobBlockers>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PublishJobBlockers").append(')')
    }

    override fun fromJson(reader: JsonReader): PublishJobBlockers {
        var facebook: List<String>? = null
        var youtube: List<String>? = null
        var linkedin: List<String>? = null
        var twitter: List<String>? = null
        // Starts with all bits set; reading facebook clears bit 0, youtube bit 1, linkedin bit 2
        // and twitter bit 3, even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options are skipped with their values, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    facebook = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    youtube = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    linkedin = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    twitter = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffff0 only when all four keys were read. With only youtube present the
        // mask is 0xfffffffd, and the reflective path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return PublishJobBlockers(facebook, youtube, linkedin, twitter)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PublishJobBlockers> = this.constructorRef ?:
            PublishJobBlockers::class.java.getDeclaredConstructor(List::class.java, List::class.java,
            List::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set makes the constructor use that parameter's default of null
            // instead of the passed value.
            return localConstructor.newInstance(facebook, youtube, linkedin, twitter, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublishJobBlockers?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including fields that are null; whether those appear as JSON null
        // depends on the writer.
        writer.beginObject()
        writer.name("facebook")
        nullableListOfStringAdapter.toJson(writer, value_.facebook)
        writer.name("youtube")
        nullableListOfStringAdapter.toJson(writer, value_.youtube)
        writer.name("linkedin")
        nullableListOfStringAdapter.toJson(writer, value_.linkedin)
        writer.name("twitter")
        nullableListOfStringAdapter.toJson(writer, value_.twitter)
        writer.endObject()
    }
}
