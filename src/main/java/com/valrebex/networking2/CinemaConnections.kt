package com.valrebex.networking2

/**
 * The connections of a programmed cinema item.
 */
class CinemaConnections
