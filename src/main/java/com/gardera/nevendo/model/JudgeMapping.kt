/*
 * Links a program id and a judge id with a submit value and a list of question ids; being
 * Serializable, the whole record can be written with Java serialization.
 */
package com.gardera.nevendo.model

import java.io.Serializable

data class JudgeMapping(
    var judge_programs_id:Int?,
    var judge_programs_program_id:Int?,
    var judge_programs_judge_id:Int?,
    var judge_programs_submit:Int?,
    var questions:ArrayList<Int>?
): Serializable
