/*
 * Holds one schedule entry as a mutable, Java-serializable record that can nest further entries of
 * the same type through its sub-program lists and main_programmes field; serializing it succeeds
 * only if every non-null nested value is serializable too.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

/**
 * Only the three nested-programme fields have defaults, so callers must pass every other argument;
 * since all properties are var and feed the generated equals/hashCode, changing one after
 * insertion into a hash set or map can strand the entry.
 */
data class ProgramSchedule(
    var program_schedule_id: Int,
    var program_schedule_title:String?,
    var program_schedule_description:String?,
    var program_schedule_date:String?,
    var program_schedule_start:String?,
    var program_schedule_end:String?,
    var program_schedule_type:Int?,
    var favourite:Int?,
    var program_schedule_parent_id:Int?,
    var program_schedule_order:Int?,
    var program_schedule_venue_id:Int?,
    var program_schedule_stage:Int?,
    var program_schedule_open:Int?,
    var program_schedule_question:Int?,
    var program_schedule_rating_open:Int?,
    var program_schedule_quiz_open:Int?,
    var program_schedule_quiz_time:String?,
    var program_schedule_quiz_start_time:String?,
    var program_schedule_quiz_end_time:String?,
    var program_schedule_poll_open:Int?,
    var program_schedule_judgement_type:Int?,
    var zoom_link:String?,
    var zoom_id:String?,
    var zoom_password:String?,
    var youtube_link:String?,
    var other_link:String?,
    var isupcoming:Boolean?,
    var sub_programmes_new:ArrayList<ProgramSchedule>?=null,
    var sub_program:ArrayList<ProgramSchedule>?=null,
    var main_programmes:ProgramSchedule?=null,
    var speakers:ArrayList<SpeakerMapping>?,
    var venue: Venues?,
    var sub_categories:ProgramCategories?,
    var contestant_list:ArrayList<ContestantProgramSchedules>?,
    var judge:Int?,
    var submit_status:Int?,
    var judges: JudgeMapping?
): Serializable
