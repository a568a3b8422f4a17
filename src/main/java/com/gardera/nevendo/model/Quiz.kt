/*
 * One quiz question of a program: number, text, image, type, end time as a string, and its answer
 * options.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class Quiz(
    var quiz_questions_id: Int?,
    var quiz_questions_image: String?,
    var quiz_questions_program_id: Int?,
    var quiz_questions_no: Int?,
    var quiz_questions_description: String?,
    var quiz_questions_type: Int?,
    var quiz_questions_end_time: String?,
    var options: ArrayList<QuizOptions>?
) : Serializable{

}
