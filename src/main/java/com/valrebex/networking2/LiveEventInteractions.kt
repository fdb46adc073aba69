package com.valrebex.networking2

/**
 * The interactions of a live event.
 */
class LiveEventInteractions
