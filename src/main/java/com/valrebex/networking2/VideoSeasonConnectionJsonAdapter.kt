/*
 * Converts VideoSeasonConnection to and from a JSON object with the keys options, uri and name.
 * fromJson matches keys with selectName and clears one bit of mask0 for each key it reads. It then
 * calls the primary constructor if all three keys were seen, and otherwise the reflective
 * default-argument constructor, which it caches in constructorRef. toJson always writes all three
 * keys, including null values.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoSeasonConnectionJsonAdapter(moshi: Moshi) : JsonAdapter<VideoSeasonConnection>() {
  /**
   * The index of each name here selects branch 0, 1 or 2 in fromJson, so the order must match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "uri", "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uri")

  /**
   * Volatile makes the cached constructor visible across threads; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VideoSeasonConnection>? = null

  override fun toString(): String {
    @Suppress("DEPRECATION")
    return buildString(43) {
      append("GeneratedJsonAdapter(").append("VideoSeasonConnection").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): VideoSeasonConnection {
    var options: List<String>? = null
    var uri: String? = null
    var name: String? = null
    // mask0 starts as all ones; reading options clears bit 0, uri bit 1 and name bit 2, so any bit
    // still set marks a parameter that gets its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0b11111111111111111111111111111110.toInt()
        }
        1 -> {
          uri = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0b11111111111111111111111111111101.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0b11111111111111111111111111111011.toInt()
        }
      }
    }

    reader.endObject()
    // For example, if only uri was read, mask0 is ...11111101, which does not equal ...11111000,
    // so the default path runs.
    return if (mask0 == 0b11111111111111111111111111111000.toInt()) {
      // All fields were present, so the primary constructor can be used directly.
      VideoSeasonConnection(options, uri, name)
    } else {
      // Missing fields fall back to their defaults through the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideoSeasonConnection> =
          constructorRef ?: VideoSeasonConnection::class.java.getDeclaredConstructor(List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType
          , Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          }
      // The trailing null fills the DefaultConstructorMarker parameter.
      localConstructor.newInstance(
          options,
          uri,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoSeasonConnection?) {
    // A null top-level value is rejected here; callers can wrap the adapter with nullSafe instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)

    writer.name("uri")
    nullableStringAdapter.toJson(writer, value_.uri)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.endObject()
  }
}
