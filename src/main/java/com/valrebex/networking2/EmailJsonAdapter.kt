/*
 * Converts Email objects to and from a JSON object with a single email key. fromJson skips unknown
 * keys and tracks whether email appeared. It calls the public constructor when email was present,
 * or a cached reflective defaults constructor when it was not. toJson always writes the email key,
 * even when its value is null.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Email>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<Email>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Email").append(')') }

    override fun fromJson(reader: JsonReader): Email {
        var email: String? = null
        // Only bit 0 is used: a present email key clears it and leaves -2, while an absent key
        // keeps -1, so the defaults constructor supplies email's default of null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null still counts as present, so null is passed explicitly.
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
            }
        }
        reader.endObject()
        // The property was present, so no default is needed
        return if (mask0 == -2) {
            Email(
                email = email
            )
        } else {
            // The lookup runs only when the volatile cache is empty, and later calls reuse the
            // stored constructor.
            val localConstructor = constructorRef ?: Email::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                    constructorRef = it
                }
            localConstructor.newInstance(
                email,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Email?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
