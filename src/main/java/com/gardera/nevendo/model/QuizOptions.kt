/*
 * One quiz answer option: order, image, text and an Int correctness flag.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class QuizOptions(
    var quiz_options_id: Int?,
    var quiz_options_order: Int?,
    var quiz_options_image: String?,
    var quiz_options_is_correct: Int?,
    var quiz_options_description: String?
) : Serializable {

}
