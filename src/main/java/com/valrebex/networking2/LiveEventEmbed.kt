package com.valrebex.networking2

/**
 * The embed settings of a live event.
 */
class LiveEventEmbed
