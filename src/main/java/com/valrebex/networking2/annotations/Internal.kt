package com.valrebex.networking2.annotations

/**
 * Marks a model or property that the API serves for internal use only.
 */
annotation class Internal
