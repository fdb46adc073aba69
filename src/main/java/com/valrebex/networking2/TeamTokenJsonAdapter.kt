/*
 * Converts a team token to and from JSON with Moshi, mapping the single token property to the
 * magisto_access_token key. fromJson tracks in a bitmask whether that key appeared. When it did
 * not, it builds the object through a cached reflective default-arguments constructor.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TeamTokenJsonAdapter(moshi: Moshi) : JsonAdapter<TeamToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("magisto_access_token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<TeamToken>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TeamToken").append(')')
    }

  override fun fromJson(reader: JsonReader): TeamToken {
    // Bit 0x1 is cleared when the key is read, so a body like {} leaves mask0 at -1 and takes the
    // reflective path, with token left at its default.
    var mask0 = -1
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // The property was present, so the primary constructor can be used directly
    return if (mask0 == 0xfffffffe.toInt()) {
      TeamToken(
          token = token
      )
    } else {
      // The constructor is looked up once and kept in the volatile constructorRef; mask0 tells it
      // which parameters to default.
      val localConstructor: Constructor<TeamToken> = this.constructorRef ?: TeamToken::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  /**
   * A null value_ throws; otherwise the single key is written, and a null token is handled
   * according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TeamToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("magisto_access_token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
