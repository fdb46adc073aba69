/*
 * Converts HlsVideoFile to and from a JSON object with the keys link, link_expiration_time, log
 * and live, passing each value to an adapter obtained once from the Moshi instance. fromJson walks
 * the object's keys, fills local variables and records in a bit mask which keys appeared. When all
 * four appeared it calls the primary constructor; otherwise it uses a cached defaults constructor
 * so absent properties keep their declared defaults. toJson writes all four keys in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class HlsVideoFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HlsVideoFile>() {
    /**
     * Key order sets the indexes that selectName returns, so it must match the branch numbers in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "link_expiration_time", "log", "live")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "link"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "linkExpirationTime"
    )

    private val nullableLiveHeartbeatAdapter: JsonAdapter<LiveHeartbeat?> = moshi.adapter(
        LiveHeartbeat::class.java, emptySet(), "live"
    )

    /**
     * Holds the defaults constructor, looked up on the first call that misses a key; concurrent
     * first calls may each look it up, and any of the results works.
     */
    @Volatile
    private var constructorRef: Constructor<HlsVideoFile>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HlsVideoFile").append(')')
    }

    override fun fromJson(reader: JsonReader): HlsVideoFile {
        var link: String? = null
        var linkExpirationTime: Date? = null
        var log: String? = null
        var live: LiveHeartbeat? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, so unknown keys and their values are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    link = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    linkExpirationTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    log = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    live = nullableLiveHeartbeatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every key was present. For example, with only link and
        // log present, mask0 ends as 0xfffffffa, the bits for linkExpirationTime and live stay
        // set, and the else branch runs.
        return if (mask0 == 0xfffffff0.toInt()) {
            HlsVideoFile(
                link = link,
                linkExpirationTime = linkExpirationTime,
                log = log,
                live = live
            )
        } else {
            val localConstructor = constructorRef
            if (localConstructor == null) {
                // The extra int parameter receives mask0, where each set bit makes the constructor
                // use that parameter's default, and the marker slot gets null.
                HlsVideoFile::class.java.getDeclaredConstructor(
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    LiveHeartbeat::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            } else {
                localConstructor
            }.newInstance(
                link,
                linkExpirationTime,
                log,
                live,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HlsVideoFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("link_expiration_time")
        nullableDateAdapter.toJson(writer, value_.linkExpirationTime)
        writer.name("log")
        nullableStringAdapter.toJson(writer, value_.log)
        writer.name("live")
        nullableLiveHeartbeatAdapter.toJson(writer, value_.live)
        writer.endObject()
    }
}
