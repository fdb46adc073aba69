/*
 * Converts ProductInteractions to and from a JSON object with a single "purchase" key, and hands
 * the nested value to the PurchaseInteraction adapter obtained from Moshi. fromJson records in a
 * bit mask which keys appeared. If every key is present, it calls the plain constructor; otherwise
 * it uses the defaults constructor, which is found by reflection once and cached in
 * constructorRef. toJson throws on a null value, so callers that need nulls must wrap the adapter
 * with nullSafe.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductInteractionsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductInteractions>() {
    /**
     * selectName returns index 0 of these options for "purchase" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchase")

    private val nullablePurchaseInteractionAdapter: JsonAdapter<PurchaseInteraction?> =
        moshi.adapter(PurchaseInteraction::class.java, emptySet(), "purchase")

    /**
     * Volatile, so a constructor cached by one thread is visible to others; two threads may both
     * look it up, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductInteractions>? = null

    /**
     * The capacity 41 equals the length of "GeneratedJsonAdapter(ProductInteractions)".
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ProductInteractions").append(')')
        }

    public override fun fromJson(reader: JsonReader): ProductInteractions {
        return reader.run {
            var purchase: PurchaseInteraction? = null
            // Each bit set to 1 marks a property that is still missing, so -1 starts with all of
            // them missing.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        purchase = nullablePurchaseInteractionAdapter.fromJson(this)
                        // Clears bit 0, so a present "purchase" key turns mask0 into -2, even when
                        // its JSON value is null.
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                }
            }

            endObject()
            if (mask0 == -2) {
                return@run ProductInteractions(purchase)
            }
            // Falls back to the synthetic defaults constructor when some properties were absent.
            val localConstructor: Constructor<ProductInteractions> =
                constructorRef ?: ProductInteractions::class.java.getDeclaredConstructor(
                PurchaseInteraction::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the constructor to apply the property's default wherever a bit is
            // still set; when "purchase" is absent, mask0 stays -1. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                purchase,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ProductInteractions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("purchase")
            nullablePurchaseInteractionAdapter.toJson(writer, value_.purchase)
            endObject()
        }
    }
}
