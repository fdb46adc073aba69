/*
 * Converts between PublishToYouTubePost and a JSON object with the keys title, description, tags,
 * privacy and category_id, using Moshi adapters obtained once at construction for each value type.
 * Reading stores each field in a local and skips unknown keys. It also records in a bitmask which
 * optional fields appeared. That mask decides whether fromJson calls the primary constructor
 * directly or calls Kotlin's defaults constructor, which is looked up by reflection and cached in
 * a field shared across calls. Writing emits all five keys in a fixed order.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ResultAdapter for moshi auto codegen
 */
@Suppress("UNCHECKED_CAST")
internal class PublishToYouTubePostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublishToYouTubePost>() {
    /**
     * Key order matters: selectName returns the index in this list, and the when branches in
     * fromJson map that index to a field, so index 4 is category_id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "tags", "privacy", "category_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Also used for category_id, since both description and category_id are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "tags",
        )

    private val publishToYouTubePrivacyTypeAdapter: JsonAdapter<PublishToYouTubePrivacyType> =
        moshi.adapter(PublishToYouTubePrivacyType::class.java, emptySet(), "privacy")

    /**
     * Holds the defaults constructor after its first lookup in fromJson; it is volatile so that a
     * value stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<PublishToYouTubePost>? = null

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("PublishToYouTubePost").append(')')
        }
    }

    @Suppress(
        "DEPRECATION",
        "DEPRECATED_IDENTITY_EQUALS",
        "KotlinIdentityEquals",
        "NewApi",
        "UNNECESSARY_NOT_NULL_ASSERTION",
    )
    override fun fromJson(reader: JsonReader): PublishToYouTubePost {
        var title: String? = null
        var description: String? = null
        var tags: List<String>? = null
        var privacy: PublishToYouTubePrivacyType? = null
        var categoryId: String? = null
        // Starts with every bit set; bits 1, 2 and 4 are cleared when description, tags and
        // category_id are read, matching their parameter positions in the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so both the name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for a required field fails here instead of at construction.
                0 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )

                1 -> {
                    description =
                        nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // passed through instead of the parameter's default.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    tags =
                        nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> privacy =
                    publishToYouTubePrivacyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "privacy",
                        "privacy",
                        reader,
                    )

                4 -> {
                    categoryId =
                        nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE9 is -1 with bits 1, 2 and 4 cleared (2 + 4 + 16 = 0x16), meaning all three
        // optional fields were present, so no default is needed. Title and privacy are not tracked
        // by the mask and are checked only for null.
        if (mask0 == 0xFFFFFFE9.toInt()) {
            // All parameters are present
            return PublishToYouTubePost(
                title =
                    title ?: throw Util.missingProperty("title", "title", reader),
                description = description,
                tags = tags,
                privacy =
                    privacy ?: throw Util.missingProperty("privacy", "privacy", reader),
                categoryId = categoryId,
            )
        } else {
            // The defaults constructor takes the five fields plus an int mask and a marker, and it
            // applies defaults where bits are still set. For example, a body with only title and
            // privacy leaves the mask at -1, and one with only title, privacy and description
            // gives 0xFFFFFFFD.
            val localConstructor =
                constructorRef
                    ?: PublishToYouTubePost::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        List::class.java, // kotlin.collections.List<kotlin.String>?
                        PublishToYouTubePrivacyType::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                description,
                tags,
                privacy
                    ?: throw Util.missingProperty("privacy", "privacy", reader),
                categoryId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PublishToYouTubePost?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written whatever their values; whether null-valued entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("privacy")
        publishToYouTubePrivacyTypeAdapter.toJson(writer, value_.privacy)
        writer.name("category_id")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }
}
