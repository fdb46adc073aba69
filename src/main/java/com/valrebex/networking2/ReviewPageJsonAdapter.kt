/*
 * Converts ReviewPage to and from a JSON object with the keys active, link, notes and vimeo_logo.
 * fromJson reads the object once, keeping each known value and clearing one bit of a mask per key
 * seen. It then calls the plain constructor when all four keys were present, or else a cached
 * constructor that takes the mask, so fields missing from the JSON keep their parameter defaults.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReviewPageJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewPage>() {
    /**
     * The index order must match the when branches in fromJson: active 0, link 1, notes 2,
     * vimeo_logo 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("active", "link", "notes",
            "vimeo_logo")

    /**
     * Shared by active and vimeo_logo; being nullable, it turns a JSON null into null instead of
     * failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "active")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "link")

    /**
     * Filled on the first fromJson call that needs it; concurrent first calls may each look it up
     * and store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewPage>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReviewPage").append(')')
    }

    override fun fromJson(reader: JsonReader): ReviewPage {
        var active: Boolean? = null
        var link: String? = null
        var notes: String? = null
        var vimeoLogo: Boolean? = null
        // Bit n is cleared when the key at options index n is read, even if its value is null, so
        // a present null overrides the default while a missing key keeps it. A repeated key
        // overwrites the variable and leaves the mask as it was.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    vimeoLogo = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // Matches only when all four low bits are cleared. Example: JSON with just active and
        // notes leaves 0xfffffffa, so it falls through to the defaults path.
        if (mask0 == 0xfffffff0.toInt()) {
            return ReviewPage(
                    active = active,
                    link = link,
                    notes = notes,
                    vimeoLogo = vimeoLogo
            )
        }
        // Finds the constructor taking the four fields plus an Int mask and the marker, through
        // which Kotlin applies defaults for each set bit.
        val localConstructor: Constructor<ReviewPage> = this.constructorRef ?: ReviewPage::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
                active,
                link,
                notes,
                vimeoLogo,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReviewPage?) {
        // A null ReviewPage is rejected instead of written as JSON null; nullSafe() is the way to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("vimeo_logo")
        nullableBooleanAdapter.toJson(writer, value_.vimeoLogo)
        writer.endObject()
    }
}
