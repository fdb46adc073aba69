package com.valrebex.networking2

/**
 * The connections of a live event.
 */
class LiveEventConnections
