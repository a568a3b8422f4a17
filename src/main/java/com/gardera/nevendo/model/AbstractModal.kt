/*
 * Holds one abstract record as a mutable data class whose every property is nullable, so a record
 * can exist with only some fields filled. Implementing Serializable lets Java serialization write
 * the whole object, including the nested AbstractTheme, which is itself Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Generated equals, hashCode, toString and copy cover all constructor properties, including
 * abstract_theme. The class keeps abstract_abstract_theme_id apart from that nested object and
 * does not keep the two in agreement.
 */
data class AbstractModal(var abstract_id : Int?,
                    var abstract_abstract_theme_id: Int?,
                    var abstract_co_author : String?,
                    var abstract_heading : String?,
                    var abstract_objective : String?,
                    var abstract_methodology :String?,
                    var abstract_results_conclusions:String?,
                    var abstract_remarks:String?,
                    var abstract_uploaded_file:String?,
                    var abstract_uploaded_audio : String?,
                    var abstract_heading_correction : String?,
                    var abstract_objective_correction : String?,
                    var abstract_methodology_correction : String?,
                    var abstract_results_conclusions_correction : String?,
                    var abstract_resubmit: Int?,
                    var corresponding_email : String?,
                    var abstract_code : String?,
                    var abstract_qrcode : String?,
                    var abstract_presentation : String?,
                    var abstract_send : Int?,
                    var author: String?,
                    var abstract_theme: AbstractTheme?) : Serializable {}
