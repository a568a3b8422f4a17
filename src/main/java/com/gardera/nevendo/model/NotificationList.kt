/*
 * One page of notifications, with current and last page numbers.
 */
package com.gardera.nevendo.model

import java.util.ArrayList

data class NotificationList(
        var current_page: Int?,
        var data: ArrayList<Notification>?,
        var last_page: Int?
)
