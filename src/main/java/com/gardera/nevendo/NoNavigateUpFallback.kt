package com.gardera.nevendo

// Navigate-up fallback for ScoringActivity's AppBarConfiguration; never handles the event.
object NoNavigateUpFallback : () -> Boolean {
    override fun invoke(): Boolean = false
}
