/*
 * Holds one program question row as a mutable Serializable data class, where only the id can never
 * be null.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * The star count and step size are the only numeric settings here, and both may be null just like
 * the text fields.
 */
data class ProgramQuestions (
    var program_questions_id: Int,
    var program_questions_category:Int?,
    var program_questions_subcategory : Int?,
    var program_questions_question:String?,
    var program_questions_hint:String?,
    var program_question_starcount:Int?,
    var program_question_stepsize:Double?,
    var program_questions_shortquestion:String?
) : Serializable{
}
