/*
 * Carries one program session, with its text, schedule, links, sub-program, speakers and Zoom
 * entries, as a Serializable data class whose fields can all be null.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Every property defaults to null, so a bare ProgramSession() is valid and can be filled later.
 * Java serialization of an instance also needs any non-null ZoomSession, SubProgram or Delegate
 * inside it to be Serializable.
 */
data class ProgramSession(
    var id:String?=null,
    var name:String?=null,
    var description:String?=null,
    var start_time:String?=null,
    var end_time:String?=null,
    var type:String?=null,
    var date:String?=null,
    var question:String?=null,
    var feedback:String?=null,
    var note:String?=null,
    var main_topic:String? =null,
    var topic:String? =null,
    var pdf:String? =null,
    var venue:String? =null,
    var category:String?=null,
    var favorite:String?=null,
    var zoomList:ArrayList<ZoomSession>?=null,
    var youtube:String? =null,
    var other:String? =null,
    var Sub_program : SubProgram ?= null,
    var speakers:ArrayList<Delegate>? = null,
    var zoom_session: ArrayList<ZoomSession>? = null
) :Serializable

{
}
