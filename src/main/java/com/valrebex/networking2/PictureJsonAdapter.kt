/*
 * Reads and writes Picture objects as JSON objects through Moshi. fromJson looks up each key by
 * its position in options, stores the value in a local and clears that key's bit in a mask. When
 * the object ends, it calls the plain constructor if all five keys were seen. Otherwise it calls
 * the default-arguments constructor, which it finds by reflection and caches in constructorRef.
 * fromJson and toJson share two delegate adapters, one for Int? and one for String?, and toJson
 * writes the five keys in a fixed order.
 */
package com.valrebex.networking2

@Suppress("Unused")
internal class PictureJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<Picture>() {
    /**
     * The index of each name here picks its when branch and its mask bit in fromJson, so
     * reordering this list means changing both.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "height",
            "link",
            "link_with_play_button",
            "resourceKey",
            "width"
        )
    /**
     * Both height and width use this one adapter.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, kotlin.collections.emptySet(),
            "height"
        )
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, kotlin.collections.emptySet(),
            "link"
        )

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<Picture>? = null

    /**
     * 29 is the exact length of the result: 21 characters of prefix, 7 for Picture and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("Picture").append(')')
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): Picture {
        var height: Int? = null
        var link: String? = null
        var linkWithPlayButton: String? = null
        var resourceKey: String? = null
        var width: Int? = null
        // Each bit still set marks a field that was absent and should take its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed; if a key
            // repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value must both be skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the null is kept and does not
                    // fall back to the default.
                    height = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    linkWithPlayButton = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    resourceKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    width = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // This matches only when bits 0 to 4 are cleared: from -1 (0xFFFFFFFF), a complete object
        // leaves 0xFFFFFFE0. If width is absent, bit 4 stays set, the mask is 0xFFFFFFF0, and the
        // code takes the reflective path below.
        if (mask0 == 0xffffffe0.toInt()) {
            return Picture(
                height = height,
                link = link,
                linkWithPlayButton = linkWithPlayButton,
                resourceKey = resourceKey,
                width = width
            )
        }
        // Missing fields: use the synthetic default-arguments constructor.
        val localConstructor: java.lang.reflect.Constructor<Picture> = this.constructorRef
            ?: Picture::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The set bits of mask0 tell the synthetic constructor which parameters take their
        // defaults, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            height,
            link,
            linkWithPlayButton,
            resourceKey,
            width,
            mask0,
            null
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Picture?) {
        // This adapter does not accept a null Picture; wrapping it with nullSafe() handles null
        // instead.
        if (value_ == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, even when its property is null; Moshi's writer drops null
        // name-value pairs unless serializeNulls is on.
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value_.height)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("link_with_play_button")
        nullableStringAdapter.toJson(writer, value_.linkWithPlayButton)
        writer.name("resourceKey")
        nullableStringAdapter.toJson(writer, value_.resourceKey)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
