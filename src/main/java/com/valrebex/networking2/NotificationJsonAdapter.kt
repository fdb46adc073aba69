/*
 * Reads and writes Notification objects as JSON through Moshi. Each property is handled by a
 * per-type adapter resolved once from the Moshi instance. fromJson records in a bit mask which
 * keys were present. If every key was present, it calls the plain constructor. Otherwise it calls
 * a cached reflective constructor that applies the declared defaults for the missing properties.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * selectName returns a name's index in this list, and the cases in fromJson match on that
     * index, so the order must not change; "clip" maps to video and "type" maps to rawType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clip", "comment", "created_time",
        "credit", "new", "seen", "type", "uri", "user")

    private val nullableVideoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(),
        "video")

    private val nullableCommentAdapter: JsonAdapter<Comment?> = moshi.adapter(Comment::class.java, emptySet(),
        "comment")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "createdTime")

    private val nullableCreditAdapter: JsonAdapter<Credit?> = moshi.adapter(Credit::class.java, emptySet(),
        "credit")

    /**
     * Shared by "new" and "seen"; the boxed Boolean type lets either property hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "new")

    /**
     * Shared by "type" and "uri".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "rawType")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(),
        "user")

    /**
     * Holds the defaults-aware constructor once the first partial read has looked it up;
     * concurrent first reads may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    /**
     * The capacity of 34 is the exact length of "GeneratedJsonAdapter(Notification)": 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Notification").append(')')
    }

    override fun fromJson(reader: JsonReader): Notification {
        var video: Video? = null
        var comment: Comment? = null
        var createdTime: Date? = null
        var credit: Credit? = null
        var new: Boolean? = null
        var seen: Boolean? = null
        var rawType: String? = null
        var uri: String? = null
        var user: User? = null
        // Starts with all bits set, and bit i is cleared when the key at options index i is read.
        // An explicit JSON null still counts as present and overrides the default. A repeated key
        // overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    video = nullableVideoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    comment = nullableCommentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    createdTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    credit = nullableCreditAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    new = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    seen = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    rawType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    uri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    user = nullableUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Discards the value of a key not in options so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This test passes only when all nine low bits are cleared. For example, an object with
        // only "uri" and "user" clears 0x80 and 0x100, which gives 0xfffffe7f and falls through to
        // the reflective path.
        if (mask0 == 0xfffffe00.toInt()) {
            return Notification(
                video = video,
                comment = comment,
                createdTime = createdTime,
                credit = credit,
                new = new,
                seen = seen,
                rawType = rawType,
                uri = uri,
                user = user
            )
        } else {
            // Kotlin's synthetic default-argument constructor takes the nine values, then the int
            // mask, then a marker; each set bit makes it use that parameter's declared default
            // instead of the passed value.
            val localConstructor: Constructor<Notification> = this.constructorRef ?:
                    Notification::class.java.getDeclaredConstructor(Video::class.java, Comment::class.java,
                        Date::class.java, Credit::class.java, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java, String::class.java, User::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                video,
                comment,
                createdTime,
                credit,
                new,
                seen,
                rawType,
                uri,
                user,
                mask0,
                null
            )
        }
    }

    /**
     * Accepts only non-null values; a null value needs a nullSafe wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Notification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written in options order on every call, and null properties are
        // passed to their nullable adapters as null.
        writer.beginObject()
        writer.name("clip")
        nullableVideoAdapter.toJson(writer, value_.video)
        writer.name("comment")
        nullableCommentAdapter.toJson(writer, value_.comment)
        writer.name("created_time")
        nullableDateAdapter.toJson(writer, value_.createdTime)
        writer.name("credit")
        nullableCreditAdapter.toJson(writer, value_.credit)
        writer.name("new")
        nullableBooleanAdapter.toJson(writer, value_.new)
        writer.name("seen")
        nullableBooleanAdapter.toJson(writer, value_.seen)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.rawType)
        writer.name("uri")
        nullableStringAdapter.toJson(writer, value_.uri)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
