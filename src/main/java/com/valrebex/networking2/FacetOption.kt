package com.valrebex.networking2

/**
 * One option, or filter, of a search facet.
 */
class FacetOption
