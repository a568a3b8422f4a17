/*
 * Holds one delegate's profile record: contact, company and badge details, chat and display flags,
 * scheduled programs, categories and two maps of scores keyed by number or by text. Only
 * delegate_id is required and every other property defaults to null, so records can be built from
 * partial data.
 */
package com.gardera.nevendo.model

import java.io.Serializable

/**
 * Java serialization of a record also serializes its nested ProgramSchedule and
 * MyProfileCategories lists. The generated equals and hashCode read every property, and all of
 * them are mutable.
 */
data class Delegate(
        var delegate_id: Int,
        var delegate_email: String? = null,
        var delegate_phone: String? = null,
        var delegate_company: String? = null,
        var delegate_designation: String? = null,
        var delegate_bio: String? = null,
        var delegate_company_bio: String? = null,
        var delegate_badge_id: String? = null,
        var delegate_badge_name: String? = null,
        var delegate_country_code: String? = null,
        var delegate_chat_token: String? = null,
        var delegate_photo: String? = null,
        var d_country: String? = null,
        var delegate_showinfo: Int? = null,
        var delegate_chat_allow: Int? = null,
        var delegate_b2b: Int? = null,
        var favourite: Int? = null,
        var category_settings: ArrayList<String>? = null,
        var thumbnail: String? = null,
        var programs: ArrayList<ProgramSchedule>? = null,
        var categories: ArrayList<MyProfileCategories>? = null,
        var posts_count: Int? = null,
        var _question: HashMap<Int,Double?>? = null,
        var _question2: HashMap<String,Double?>? = null,
        var _remarks: String? = null,
        var attendance: Int? = null
) : Serializable
