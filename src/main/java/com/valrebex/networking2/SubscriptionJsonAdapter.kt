/*
 * Converts a Subscription to and from a JSON object with the keys renewal, trial and billing. Each
 * value goes to a Moshi adapter for its type, and these adapters are obtained once, when this
 * adapter is built. fromJson reads the keys in any order and records in a bit mask which ones were
 * present. It then builds the object with the normal constructor, or, if any key was absent, with
 * a defaults constructor found by reflection and cached in constructorRef. toJson writes all three
 * keys back in a fixed order.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

public class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
  /**
   * The index of each name here must match its when branch in fromJson: 0 is renewal, 1 is trial
   * and 2 is billing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("renewal", "trial", "billing")

  private val nullableSubscriptionRenewalAdapter: JsonAdapter<SubscriptionRenewal?> =
      moshi.adapter(SubscriptionRenewal::class.java, emptySet(), "renewal")

  private val nullableSubscriptionTrialAdapter: JsonAdapter<SubscriptionTrial?> =
      moshi.adapter(SubscriptionTrial::class.java, emptySet(), "trial")

  private val nullableBillingAdapter: JsonAdapter<Billing?> =
      moshi.adapter(Billing::class.java, emptySet(), "billing")

  @Volatile
  private var constructorRef: Constructor<Subscription>? = null

  /**
   * 34 is the exact length of the result: 21 characters for the prefix, 12 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Subscription").append(')') }

  override fun fromJson(reader: JsonReader): Subscription {
    var renewal: SubscriptionRenewal? = null
    var trial: SubscriptionTrial? = null
    var billing: Billing? = null
    // Starts with every bit set. Bit 0 stands for renewal, bit 1 for trial and bit 2 for billing,
    // and a bit that is still set means its key was not seen. If a key is repeated, the later
    // value overwrites the earlier one.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          renewal = nullableSubscriptionRenewalAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          trial = nullableSubscriptionTrialAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          billing = nullableBillingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits were cleared, so every key was present. If only billing
    // came, the mask is 0xfffffffb, bits 0 and 1 stay set, and the defaults constructor fills in
    // renewal and trial.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters have defaults, call the constructor directly
      return Subscription(
          renewal = renewal,
          trial = trial,
          billing = billing)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Subscription> = this.constructorRef ?:
          Subscription::class.java.getDeclaredConstructor(SubscriptionRenewal::class.java,
          SubscriptionTrial::class.java, Billing::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the first lookup the constructor is reused from the volatile field, so later decodes
      // skip reflection. The final null fills the marker parameter.
      return localConstructor.newInstance(
          renewal,
          trial,
          billing,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Subscription?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("renewal")
    nullableSubscriptionRenewalAdapter.toJson(writer, value_.renewal)
    writer.name("trial")
    nullableSubscriptionTrialAdapter.toJson(writer, value_.trial)
    writer.name("billing")
    nullableBillingAdapter.toJson(writer, value_.billing)
    writer.endObject()
  }
}
