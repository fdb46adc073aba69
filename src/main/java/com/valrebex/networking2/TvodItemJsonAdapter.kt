/*
 * Converts TvodItem to and from a JSON object of ten optional keys, passing each value to an
 * adapter for its type obtained from the Moshi instance. fromJson reads the keys in any order,
 * skips unknown ones and tracks the keys seen in a ten-bit mask. When all ten appear it calls the
 * constructor directly; otherwise it uses a cached reflective constructor that takes the parameter
 * defaults for the missing ones. toJson writes the same ten keys in option order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvodItemJsonAdapter(moshi: Moshi) : JsonAdapter<TvodItem>() {
    /**
     * Indexes 0 to 9 here drive the when branches in fromJson, and the JSON key "type" lands in
     * rawType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "film", "link", "metadata", "name",
        "pictures", "published", "type", "trailer", "user")

    /**
     * Shared by description, link, name and type, the four String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java,
        emptySet(), "film")

    /**
     * Built from a parameterized type, so the adapter is asked for Metadata with both of its type
     * arguments rather than for the raw class.
     */
    private val nullableMetadataOfTvodItemConnectionsPurchaseOnDemandInteractionAdapter:
        JsonAdapter<Metadata<TvodItemConnections, PurchaseOnDemandInteraction>?> = moshi.adapter(
        Types.newParameterizedType(Metadata::class.java, TvodItemConnections::class.java,
        PurchaseOnDemandInteraction::class.java), emptySet(), "metadata")

    private val nullablePictureCollectionAdapter: JsonAdapter<PictureCollection?> =
        moshi.adapter(PictureCollection::class.java, emptySet(), "pictures")

    private val nullablePublishAdapter: JsonAdapter<Publish?> = moshi.adapter(Publish::class.java,
        emptySet(), "published")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java,
        emptySet(), "user")

    /**
     * Set on the first partial object and reused by later calls. Volatile makes the stored
     * reference visible across threads, and two threads racing here at worst both perform the same
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TvodItem>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TvodItem").append(')')
    }

    override fun fromJson(reader: JsonReader): TvodItem {
        var description: String? = null
        var film: Video? = null
        var link: String? = null
        var metadata: Metadata<TvodItemConnections, PurchaseOnDemandInteraction>? = null
        var name: String? = null
        var pictures: PictureCollection? = null
        var published: Publish? = null
        var rawType: String? = null
        var trailer: Video? = null
        var user: User? = null
        // Bit i is cleared when option i is read; for example, a lone "name" key clears bit 4 and
        // leaves mask0 at -17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader positioned at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    film = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    metadata =
                        nullableMetadataOfTvodItemConnectionsPurchaseOnDemandInteractionAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    pictures = nullablePictureCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    published = nullablePublishAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    rawType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    trailer = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
            }
        }
        reader.endObject()
        // All ten properties were present, so no defaults are needed.
        if (mask0 == ((1 shl 10) - 1).inv()) {
            return TvodItem(description, film, link, metadata, name, pictures, published, rawType,
                trailer, user)
        } else {
            // The lookup matches the ten property types plus an int mask and the marker parameter;
            // each bit still set makes the constructor take that parameter's default instead of
            // the passed null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TvodItem> = this.constructorRef ?:
                TvodItem::class.java.getDeclaredConstructor(String::class.java, Video::class.java,
                String::class.java, Metadata::class.java, String::class.java,
                PictureCollection::class.java, Publish::class.java, String::class.java,
                Video::class.java, User::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot.
            return localConstructor.newInstance(description, film, link, metadata, name, pictures,
                published, rawType, trailer, user, mask0, null)
        }
    }

    /**
     * A null value fails at once here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TvodItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("film")
        nullableVideoAdapter.toJson(writer, value_.film)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("metadata")
        nullableMetadataOfTvodItemConnectionsPurchaseOnDemandInteractionAdapter.toJson(writer,
            value_.metadata)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pictures")
        nullablePictureCollectionAdapter.toJson(writer, value_.pictures)
        writer.name("published")
        nullablePublishAdapter.toJson(writer, value_.published)
        // rawType is written back under "type", the same key fromJson reads it from.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.rawType)
        writer.name("trailer")
        nullableVideoAdapter.toJson(writer, value_.trailer)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        // Keys come out in option order, whatever order they arrived in when read.
        writer.endObject()
    }
}
