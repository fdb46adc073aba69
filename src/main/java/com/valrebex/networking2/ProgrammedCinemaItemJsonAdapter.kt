/*
 * Converts ProgrammedCinemaItem to and from a JSON object with Moshi. fromJson reads keys in any
 * order and matches each against a fixed name table. It hands each value to a child adapter built
 * once in the constructor, and records in a bit mask which properties appeared. If all seven
 * appeared it calls the primary constructor; otherwise it calls the Kotlin defaults constructor,
 * found by reflection and cached, so absent keys get their declared defaults. toJson writes all
 * seven keys in a fixed order through the same child adapters.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("RedundantVisibilityModifier")
@SuppressWarnings("TooGenericExceptionThrown", "ConstructorParameterNaming")
public class ProgrammedCinemaItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgrammedCinemaItem>() {
    /**
     * Positions here are the indexes selectName returns, so the when branches in fromJson depend
     * on this order; "type" feeds rawType and "content" feeds videoList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "channel",
        "metadata",
        "name",
        "type",
        "uri",
        "content",
    )

    private val nullableCategoryAdapter: JsonAdapter<Category?> = moshi.adapter(
        Category::class.java,
        emptySet(),
        "category",
    )

    private val nullableChannelAdapter: JsonAdapter<Channel?> = moshi.adapter(
        Channel::class.java,
        emptySet(),
        "channel",
    )

    private val nullableMetadataConnectionsOfCinemaConnectionsAdapter:
            JsonAdapter<MetadataConnections<CinemaConnections>?> = moshi.adapter(
        Types.newParameterizedType(
                MetadataConnections::class.java,
                CinemaConnections::class.java,
        ),
        emptySet(),
        "metadata",
    )

    /**
     * One adapter serves name, type and uri, as all three are nullable strings; the "name"
     * argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableListOfVideoAdapter: JsonAdapter<List<Video>?> = moshi.adapter(
        Types.newParameterizedType(
                List::class.java,
                Video::class.java,
        ),
        emptySet(),
        "videoList",
    )

    @Volatile
    private var constructorRef: Constructor<ProgrammedCinemaItem>? = null

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProgrammedCinemaItem").append(')')
    }

    public override
    fun fromJson(reader: JsonReader): ProgrammedCinemaItem {
        var category: Category? = null
        var channel: Channel? = null
        var metadata: MetadataConnections<CinemaConnections>? = null
        var name: String? = null
        var rawType: String? = null
        var uri: String? = null
        var videoList: List<Video>? = null
        // Starts with all bits set; each branch clears the bit at the property's index (-2 clears
        // bit 0, -3 bit 1, up to -65 for bit 6). A key given as explicit JSON null still clears
        // its bit, so null is passed, not the default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    category = nullableCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    channel = nullableChannelAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    metadata = nullableMetadataConnectionsOfCinemaConnectionsAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    rawType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    videoList = nullableListOfVideoAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested objects and arrays included, so
                    // extra keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, meaning every key appeared and no defaults
        // are needed.
        if (mask0 == -128) {
            return ProgrammedCinemaItem(
                category = category,
                channel = channel,
                metadata = metadata,
                name = name,
                rawType = rawType,
                uri = uri,
                videoList = videoList,
            )
        } else {
            // Signature is the seven properties, an int mask whose set bits mark parameters to
            // default, and a marker passed as null. Example: reading only "name" and "uri" gives
            // mask0 = -1 and -9 and -33 = -41, so bits 0, 1, 2, 4 and 6 stay set and category,
            // channel, metadata, rawType and videoList take their defaults.
            val localConstructor: Constructor<ProgrammedCinemaItem> = this.constructorRef ?:
                    ProgrammedCinemaItem::class.java.getDeclaredConstructor(Category::class.java, Channel::class.java, MetadataConnections::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                category,
                channel,
                metadata,
                name,
                rawType,
                uri,
                videoList,
                mask0,
                null,
                )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ProgrammedCinemaItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether the key and null appear
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("category")
        nullableCategoryAdapter.toJson(writer, value_.category)

        writer.name("channel")
        nullableChannelAdapter.toJson(writer, value_.channel)

        writer.name("metadata")
        nullableMetadataConnectionsOfCinemaConnectionsAdapter.toJson(writer, value_.metadata)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.rawType)

        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)

        writer.name("content")
        nullableListOfVideoAdapter.toJson(writer, value_.videoList)

        writer.endObject()
    }
}
