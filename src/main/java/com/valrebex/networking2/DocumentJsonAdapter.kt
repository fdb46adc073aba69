/*
 * Reads and writes a Document as a JSON object with a single "html" key. fromJson records in a
 * bitmask whether that key was seen, then builds Document either directly or through a reflective
 * constructor that lets Kotlin fill in the default; toJson always writes the key.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Document>() {
    /**
     * Position in this list is the index selectName returns, so branch 0 below means "html".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "html")

    @Volatile
    private var constructorRef: Constructor<Document>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Document").append(')')
    }

    override fun fromJson(reader: JsonReader): Document {
        var html: String? = null
        // All bits start set; a cleared bit means that property's key was present, even when its
        // value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    html = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared: the key was read, so the plain constructor gets the value as
        // is.
        return if (mask0 == -2) {
            Document(
                html = html
            )
        } else {
            // Key absent: the overload that takes a mask and a marker lets Kotlin supply
            // Document's default for each set bit; it is looked up once and cached.
            val constructorRef =
                this.constructorRef ?:
                Document::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(html, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }
}
