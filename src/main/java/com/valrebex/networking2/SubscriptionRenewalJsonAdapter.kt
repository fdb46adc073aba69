/*
 * Converts a SubscriptionRenewal to and from a JSON object keyed display_date and renewal_date,
 * handing the values to Moshi's String and Date adapters. fromJson records in a bit mask which
 * keys were present. If both appeared, it calls the constructor directly. Otherwise it passes the
 * mask to the defaults constructor, so any absent property takes its declared null default. That
 * constructor is found by reflection once and kept in constructorRef.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

public class SubscriptionRenewalJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionRenewal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_date", "renewal_date")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayDate")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "renewalDate")

  @Volatile
  private var constructorRef: Constructor<SubscriptionRenewal>? = null

  /**
   * 41 is the exact length of the result: 21 characters for the prefix, 19 for the class name and
   * 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SubscriptionRenewal").append(')') }

  override fun fromJson(reader: JsonReader): SubscriptionRenewal {
    var displayDate: String? = null
    var renewalDate: Date? = null
    // Bit 0 stands for display_date and bit 1 for renewal_date. Each bit is cleared when its key
    // is read, and unknown keys leave the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          renewalDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits were cleared. If only display_date came, the mask is
    // 0xfffffffe, bit 1 stays set and renewalDate falls back to null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters have defaults, call the constructor directly
      return SubscriptionRenewal(
          displayDate = displayDate,
          renewalDate = renewalDate)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubscriptionRenewal> = this.constructorRef ?:
          SubscriptionRenewal::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills its marker parameter.
      return localConstructor.newInstance(
          displayDate,
          renewalDate,
          mask0,
          null)
    }
  }

  /**
   * Both keys are always written, and each value goes to its adapter even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionRenewal?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_date")
    nullableStringAdapter.toJson(writer, value_.displayDate)
    writer.name("renewal_date")
    nullableDateAdapter.toJson(writer, value_.renewalDate)
    writer.endObject()
  }
}
