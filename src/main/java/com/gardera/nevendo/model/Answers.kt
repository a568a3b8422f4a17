/*
 * Records one poll answer as nullable ids for user, question and chosen answer.
 */
package com.gardera.nevendo.model

data class Answers(
     var event_poll_answers_id:Int?,
     var event_poll_answers_userid:Int?,
     var event_poll_answers_questionid:Int?,
     var event_poll_answers_answerid:Int?
) {

}
