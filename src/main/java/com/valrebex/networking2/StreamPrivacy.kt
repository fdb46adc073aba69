package com.valrebex.networking2

/**
 * The privacy of a live event's stream.
 */
class StreamPrivacy
