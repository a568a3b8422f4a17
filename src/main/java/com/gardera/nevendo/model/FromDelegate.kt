/*
 * Holds three mutable nullable integer values for a delegate, with equality and copy generated.
 */
package com.gardera.nevendo.model

data class FromDelegate(
    var delegate_chat_allow:Int?,
    var delegate_showinfo:Int?,
    var delegate_b2b:Int?
)
