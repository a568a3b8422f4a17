/*
 * Serializable record of one Double rating tied to nullable ids; every field, including id, may be
 * null, so readers must handle missing values.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class ProgramAnswers(
        var id: Int?,
        var programme_answers_id: Int?,
        var programme_answers_rating: Double?,
        var programme_answers_contestant_id: Int?,
        var programme_answers_question_id: Int?,
        var programme_answers_subcategory_id: Int?,
        var programme_answers_subprogram_id: Int?
) : Serializable
