package com.valrebex.networking2

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date

/**
 * The Moshi a caller builds: checked-in adapters are found by name, the other models are read by reflection.
 */
val moshi: Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Reads the model named by the first argument (relative to com.valrebex.networking2, such as `LiveEvent` or
 * `params.PublishToYouTubePost`) from standard input, and prints it and the JSON it writes back.
 */
fun main(args: Array<String>) {
    val adapter = moshi.adapter<Any>(Class.forName("com.valrebex.networking2.${args[0]}"))
    val model = adapter.fromJson(System.`in`.bufferedReader().readText())
    println(model)
    println(adapter.toJson(model))
}
