/*
 * Groups awards under a category and stage number; the awards list itself may be null.
 */
package com.gardera.nevendo.model

import java.io.Serializable
import java.util.ArrayList

data class AwardsModel (
    var award_categories_id:Int?,
    var award_categories_name:String?,
    var award_category_stage:Int?,
    var awards:ArrayList<Awards>?
):Serializable
