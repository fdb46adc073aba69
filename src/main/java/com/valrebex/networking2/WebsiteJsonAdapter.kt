/*
 * Converts Website to and from a JSON object with the keys description, link and name, and reads
 * and writes all three through one shared nullable String adapter. fromJson tracks the keys it
 * sees in a bit mask. It uses the plain constructor only when all three keys appeared, and
 * otherwise a cached reflective constructor that applies the declared defaults. toJson writes
 * every key in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebsiteJsonAdapter(moshi: Moshi) : JsonAdapter<Website>() {
    /**
     * Each key matches its property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "link", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    @Volatile
    private var constructorRef: Constructor<Website>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(Website)"
    }

    override fun fromJson(reader: JsonReader): Website {
        var constructorMask: Int
        var description: String? = null
        var link: String? = null
        var name: String? = null
        reader.beginObject()
        // Bit 0 tracks description, bit 1 tracks link and bit 2 tracks name. Each bit is cleared
        // once its key is read, whether the value is a string or null.
        constructorMask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x1.inv()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // With all keys present the mask is 0xfffffff8. If only description and name arrive, the
        // mask ends as 0xfffffffa with bit 1 still set, so the reflective constructor uses the
        // default for link.
        return if (constructorMask == 0xfffffff8.toInt()) {
            Website(
                description = description,
                link = link,
                name = name
            )
        } else {
            // Some fields were missing, so the synthetic defaults constructor fills them in.
            val localConstructor: Constructor<Website> = this.constructorRef ?: Website::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The reflective lookup runs on the first incomplete object, and later ones reuse
            // constructorRef.
            localConstructor.newInstance(description, link, name, constructorMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Website?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is passed to the writer even when its property is null.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
