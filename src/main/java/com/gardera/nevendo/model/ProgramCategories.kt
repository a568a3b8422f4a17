/*
 * Serializable category with a non-null Int id and a nullable list of ProgramQuestions;
 * serializing a non-null list also requires each contained question to be Serializable.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

data class ProgramCategories (
    var program_categories_id: Int,
    var program_categories_name: String?,
    var program_categories_parent: String?,
    var questions: ArrayList<ProgramQuestions>?
) : Serializable
