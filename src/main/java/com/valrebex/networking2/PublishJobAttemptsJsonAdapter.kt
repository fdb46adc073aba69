/*
 * Converts PublishJobAttempts to and from a JSON object with four optional boolean keys. fromJson
 * reads the keys in any order and records in a bit mask which ones it saw. It then builds the
 * object through the plain constructor, or through the reflective default-argument constructor
 * cached in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishJobAttemptsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishJobAttempts>() {
    /**
     * selectName returns an index in this order, 0 for facebook through 3 for twitter, and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facebook", "youtube", "linkedin",
        "twitter")

    /**
     * One Boolean? adapter serves all four fields, so a JSON null yields null rather than failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "facebook")

    /**
     * The constructor is looked up on first need and reused afterwards; concurrent first calls may
     * each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<PublishJobAttempts>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PublishJobAttempts").append(')')
    }

    override fun fromJson(reader: JsonReader): PublishJobAttempts {
        var facebook: Boolean? = null
        var youtube: Boolean? = null
        var linkedin: Boolean? = null
        var twitter: Boolean? = null
        // Every bit starts set; each key read clears its bit, from bit 0 for facebook to bit 3 for
        // twitter. A key given as JSON null still clears its bit, so null is passed rather than
        // the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored so the reader stays aligned with the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    facebook = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    youtube = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    linkedin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    twitter = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared, so every argument is known. If only
        // facebook and twitter appear, the mask is 0xfffffff6 and the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return PublishJobAttempts(facebook, youtube, linkedin, twitter)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PublishJobAttempts> = this.constructorRef ?:
            PublishJobAttempts::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The Kotlin default-argument constructor takes the mask and a null marker, and it
            // uses the class default for each parameter whose bit is still set.
            return localConstructor.newInstance(facebook, youtube, linkedin, twitter, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PublishJobAttempts?) {
        // Writing a null object is refused; nullSafe() is needed to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facebook")
        nullableBooleanAdapter.toJson(writer, value_.facebook)
        writer.name("youtube")
        nullableBooleanAdapter.toJson(writer, value_.youtube)
        writer.name("linkedin")
        nullableBooleanAdapter.toJson(writer, value_.linkedin)
        writer.name("twitter")
        nullableBooleanAdapter.toJson(writer, value_.twitter)
        writer.endObject()
    }
}
