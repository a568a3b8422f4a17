/*
 * One schedule entry: ids, chest number, attendance, remark note and optional delegate.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Java serialization of an instance fails unless a non-null delegate is Serializable too.
 */
data class ContestantProgramSchedules(
        var contestant_program_schedules_id:Int,
        var contestant_program_schedules_program_id:Int,
        var contestant_program_schedules_mainprogram_id:Int,
        var contestant_program_schedules_delegate_id:Int,
        var contestant_program_schedules_chest_no:String?,
        var attendance:Int,
        var remark_note:String?,
        var delegate: Delegate?
):Serializable
