/*
 * Pairs a nullable FromDelegate with a nullable ToDelegate in one mutable holder.
 */
package com.gardera.nevendo.model

data class DelegateSettings(var from_delegate: FromDelegate?,
                            var to_delegate: ToDelegate?)
