/*
 * Converts Product to and from a JSON object with six keys. The five string fields share one
 * nullable String adapter, and "metadata" uses an adapter for MetadataInteractions parameterized
 * with ProductInteractions. fromJson clears one bit of mask0 for each key it meets. If all six
 * keys appeared, it builds the Product directly; if any is missing, it goes through the reflective
 * defaults constructor cached in constructorRef. toJson rejects a null Product and writes the keys
 * in the same fixed order as the options.
 */
package com.valrebex.networking2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
    /**
     * Option indices 0 to 5 follow this order and must match the when branches and mask bits in
     * fromJson; reordering one without the others would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("billing_period", "description", "metadata",
            "name", "product_id", "uri")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "billingPeriod")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves the generic argument
     * ProductInteractions rather than a raw MetadataInteractions.
     */
    private val nullableMetadataInteractionsOfProductInteractionsAdapter:
            JsonAdapter<MetadataInteractions<ProductInteractions>?> = moshi.adapter(Types.newParameterizedType(MetadataInteractions::class.java,
            ProductInteractions::class.java), emptySet(), "metadata")

    @Volatile
    private var constructorRef: Constructor<Product>? = null

    /**
     * The capacity 29 equals the length of "GeneratedJsonAdapter(Product)".
     */
    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("Product").append(')')
        }

    public override fun fromJson(reader: JsonReader): Product {
        return reader.run {
            var billingPeriod: String? = null
            var description: String? = null
            var metadata: MetadataInteractions<ProductInteractions>? = null
            var name: String? = null
            var productId: String? = null
            var uri: String? = null
            // Bit n stands for option n and stays 1 while that key is missing.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Names that are not in options are skipped together with their whole
                        // value, nested objects included.
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        billingPeriod = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        description = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        metadata = nullableMetadataInteractionsOfProductInteractionsAdapter.fromJson(
                                this)
                        // Each branch clears its own bit, here bit 2 (value 4). A key seen twice
                        // keeps its last value, and its bit stays cleared.
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        name = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        productId = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    5 -> {
                        uri = nullableStringAdapter.fromJson(this)
                        mask0 = mask0 and 0xffffffdf.toInt()
                    }
                }
            }

            endObject()
            // Clearing bits 0 to 5 of -1 gives -64, which means every key was present, even if
            // some held JSON null.
            if (mask0 == -64) {
                return@run Product(
                    billingPeriod,
                    description,
                    metadata,
                    name,
                    productId,
                    uri
                )
            }
            // Falls back to the synthetic defaults constructor when some properties were absent.
            val localConstructor: Constructor<Product> =
                    constructorRef ?: Product::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MetadataInteractions::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Set bits tell the defaults constructor which parameters to default. For example, if
            // only "name" is absent, bit 3 stays set and mask0 is -56. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                billingPeriod,
                description,
                metadata,
                name,
                productId,
                uri,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            // Keys are written in option order, each followed by its value from the matching
            // property of value_.
            name("billing_period")
            nullableStringAdapter.toJson(writer, value_.billingPeriod)
            name("description")
            nullableStringAdapter.toJson(writer, value_.description)
            name("metadata")
            nullableMetadataInteractionsOfProductInteractionsAdapter.toJson(writer, value_.metadata)
            name("name")
            nullableStringAdapter.toJson(writer, value_.name)
            name("product_id")
            nullableStringAdapter.toJson(writer, value_.productId)
            name("uri")
            nullableStringAdapter.toJson(writer, value_.uri)
            endObject()
        }
    }
}
