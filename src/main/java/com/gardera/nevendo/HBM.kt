/*
 * Enum with two values, SPEAKERS and DELEGATES, distinguishing those kinds.
 */
package com.gardera.nevendo

enum class HBM {
    SPEAKERS, DELEGATES,
}
