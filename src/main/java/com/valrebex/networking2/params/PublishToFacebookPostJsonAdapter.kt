/*
 * Converts PublishToFacebookPost to and from JSON objects with Moshi, mapping the snake_case keys
 * onto its eight properties. While reading, a bit mask records which of the three properties with
 * defaults (title, description, categoryId) were present. The object is then built either directly
 * or through the defaults constructor with that mask. Writing emits all eight keys in a fixed
 * order. Field adapters are resolved once when the adapter is created, and the reflective
 * constructor is cached after first use.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PublishToFacebookPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PublishToFacebookPost>() {
    /**
     * The index of each name here must match its branch in fromJson: index 0 is title, and so on
     * through index 7, allow_social_actions.
     */
    private val options: Options = Options.of("title", "description", "destination", "category_id", "allow_embedding",
            "should_appear_on_news_feed", "is_secret_video", "allow_social_actions")

    /**
     * One adapter serves title, description and category_id, so a JSON null reads as a Kotlin null
     * for all three.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * If this adapter returns null for destination, fromJson turns that into an unexpectedNull
     * error instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "destination")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "allowEmbedding")

    /**
     * Marked volatile so a constructor looked up on one thread is visible to others. Two threads
     * racing here only repeat the lookup and store an equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<PublishToFacebookPost>? = null

    public override fun toString(): String = buildString(43) {
			append("GeneratedJsonAdapter(").append("PublishToFacebookPost").append(')')
		}

    public override fun fromJson(reader: JsonReader): PublishToFacebookPost {
        // Starts with all bits set. Reading title clears bit 0, description clears bit 1 and
        // category_id clears bit 3. Bit 2 (destination) and the boolean positions are never
        // cleared.
        var mask0 = -1
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var destination: Long? = null
        var categoryId: String? = null
        var allowEmbedding: Boolean? = null
        var shouldAppearOnNewsFeed: Boolean? = null
        var isSecretVideo: Boolean? = null
        var allowSocialActions: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped, both the name and its whole value, so extra fields
                    // in the payload do not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because an explicit
                    // null still counts as provided and must override any default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // An explicit JSON null for a non-null field fails here at once. A key that is
                // missing entirely is caught after the loop by missingProperty.
                2 -> destination =
                        this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("destination",
                                "destination", reader)
                3 -> {
                    categoryId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> allowEmbedding =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowEmbedding",
                                "allow_embedding", reader)
                5 -> shouldAppearOnNewsFeed =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldAppearOnNewsFeed",
                                "should_appear_on_news_feed", reader)
                6 -> isSecretVideo =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSecretVideo",
                                "is_secret_video", reader)
                7 -> allowSocialActions =
                        this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowSocialActions",
                                "allow_social_actions", reader)
                else -> Unit
            }
        }
        reader.endObject()
        // For example, 0xfffffff4 has bits 0, 1 and 3 cleared, meaning title, description and
        // category_id were all present. If description is absent, the mask stays 0xfffffff6 and
        // the else branch runs.
        if (mask0 == 0xfffffff4.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PublishToFacebookPost(
                title = title,
                description = description,
                destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
                categoryId = categoryId,
                allowEmbedding = allowEmbedding ?: throw Util.missingProperty("allowEmbedding", "allow_embedding", reader),
                shouldAppearOnNewsFeed = shouldAppearOnNewsFeed ?: throw Util.missingProperty("shouldAppearOnNewsFeed", "should_appear_on_news_feed", reader),
                isSecretVideo = isSecretVideo ?: throw Util.missingProperty("isSecretVideo", "is_secret_video", reader),
                allowSocialActions = allowSocialActions ?: throw Util.missingProperty("allowSocialActions", "allow_social_actions", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PublishToFacebookPost> = this.constructorRef ?:
                PublishToFacebookPost::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                            this.constructorRef = it
            }
            // The mask tells the defaults constructor to substitute the declared default for each
            // bit still set, ignoring the null passed in that slot. Required fields still throw
            // missingProperty if they never appeared.
            return localConstructor.newInstance(
                title,
                description,
                destination ?: throw Util.missingProperty("destination", "destination", reader),
                categoryId,
                allowEmbedding ?: throw Util.missingProperty("allowEmbedding", "allow_embedding", reader),
                shouldAppearOnNewsFeed ?: throw Util.missingProperty("shouldAppearOnNewsFeed",
                        "should_appear_on_news_feed", reader),
                isSecretVideo ?: throw Util.missingProperty("isSecretVideo", "is_secret_video", reader),
                allowSocialActions ?: throw Util.missingProperty("allowSocialActions", "allow_social_actions",
                        reader),
                mask0,				    /* DefaultConstructorMarker */
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PublishToFacebookPost?) {
        // Null values are refused rather than written, so callers needing null support must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All properties are written every time in the same order as the options list, including
        // those whose value is null.
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("destination")
        this.longAdapter.toJson(writer, value_.destination)
        writer.name("category_id")
        this.nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("allow_embedding")
        this.booleanAdapter.toJson(writer, value_.allowEmbedding)
        writer.name("should_appear_on_news_feed")
        this.booleanAdapter.toJson(writer, value_.shouldAppearOnNewsFeed)
        writer.name("is_secret_video")
        this.booleanAdapter.toJson(writer, value_.isSecretVideo)
        writer.name("allow_social_actions")
        this.booleanAdapter.toJson(writer, value_.allowSocialActions)
        writer.endObject()
    }
}
