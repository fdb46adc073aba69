/*
 * Reads and writes PinCodeInfo objects as JSON objects through Moshi, mapping six snake_case keys
 * to camelCase properties. As fromJson reads each key, it records the value in a local and clears
 * one bit of a mask. After endObject, a fully cleared mask leads straight to the normal
 * constructor. If any key was missing, the mask and values go to the reflective default-arguments
 * constructor, which is cached in constructorRef. toJson always emits the six keys in the same
 * order, using the same String? and Int? adapters.
 */
package com.valrebex.networking2

internal class PinCodeInfoJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PinCodeInfo>() {
    /**
     * The position of each name sets both its when branch and its mask bit below, so these must
     * stay in step.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "activate_link",
            "authorize_link",
            "device_code",
            "expires_in",
            "interval",
            "user_code"
        )
    /**
     * Used for all four string fields: activate_link, authorize_link, device_code and user_code.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, kotlin.collections.emptySet(),
            "activateLink"
        )
    /**
     * Shared by expires_in and interval.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, kotlin.collections.emptySet(),
            "expiresIn"
        )

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<PinCodeInfo>? = null

    /**
     * 33 is the exact result length: 21 for the prefix, 11 for PinCodeInfo and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("PinCodeInfo").append(')')
        }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PinCodeInfo {
        var activateLink: String? = null
        var authorizeLink: String? = null
        var deviceCode: String? = null
        var expiresIn: Int? = null
        var interval: Int? = null
        var userCode: String? = null
        // Each bit still set marks a field that was absent and should take its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; when a key appears twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name and its whole value, including any nested object or array,
                    // are consumed before the next key is read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Even when the value is a JSON null, its bit is cleared, so the property gets
                    // null and not its default.
                    activateLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    authorizeLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    deviceCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    expiresIn = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    interval = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    userCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
            }
        }
        reader.endObject()
        // The mask starts at -1, and six present keys clear bits 0 to 5, giving 0xffffffc0. If,
        // say, interval is missing, bit 4 stays set and the mask is 0xffffffd0, so the code takes
        // the reflective path instead.
        if (mask0 == 0xffffffc0.toInt()) {
            return PinCodeInfo(
                activateLink = activateLink,
                authorizeLink = authorizeLink,
                deviceCode = deviceCode,
                expiresIn = expiresIn,
                interval = interval,
                userCode = userCode
            )
        }
        // Missing fields: use the synthetic default-arguments constructor.
        val localConstructor: java.lang.reflect.Constructor<PinCodeInfo> = this.constructorRef
            ?: PinCodeInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The constructor reads the low six bits of mask0 to decide which parameters take their
        // defaults; the final null fills the marker slot.
        return localConstructor.newInstance(
            activateLink,
            authorizeLink,
            deviceCode,
            expiresIn,
            interval,
            userCode,
            mask0,
            null
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PinCodeInfo?) {
        // A null PinCodeInfo throws here; callers that need to write nulls should wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw kotlin.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options; whether a null property actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("activate_link")
        nullableStringAdapter.toJson(writer, value_.activateLink)
        writer.name("authorize_link")
        nullableStringAdapter.toJson(writer, value_.authorizeLink)
        writer.name("device_code")
        nullableStringAdapter.toJson(writer, value_.deviceCode)
        writer.name("expires_in")
        nullableIntAdapter.toJson(writer, value_.expiresIn)
        writer.name("interval")
        nullableIntAdapter.toJson(writer, value_.interval)
        writer.name("user_code")
        nullableStringAdapter.toJson(writer, value_.userCode)
        writer.endObject()
    }
}
