/*
 * Pairs a delegate id with an exhibitor id, both nullable integers.
 */
package com.gardera.nevendo.model

data class Type(

        var exhibitor_delegate_delegate_id: Int?,

        var exhibitor_delegate_exhibitor_id: Int?)
