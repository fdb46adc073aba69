package com.valrebex.networking2

/**
 * The billing of a subscription.
 */
class Billing
