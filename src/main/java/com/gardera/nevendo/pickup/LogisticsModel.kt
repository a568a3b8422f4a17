/*
 * Holds one delegate pickup record: date, time and location, vehicle and driver details, a
 * contact, drop-off points, an integer type, the delegate, a file and an update time, all as
 * nullable values.
 */
package com.gardera.nevendo.pickup

import com.gardera.nevendo.model.Delegate
import java.io.Serializable

/**
 * Every property is a mutable var, so instances can be changed after they are built.
 */
data class LogisticsModel(
    var delegate_pick_ups_date: String?,
    var delegate_pick_ups_time: String?,
    var delegate_pick_ups_location: String?,
    var delegate_pick_ups_vehicleno: String?,
    var delegate_pick_ups_drivername: String?,
    var delegate_pick_ups_driverphone: String?,
    var delegate_pick_ups_contact: String?,
    var delegate_pick_ups_dropoff: Array<String>?,
    var delegate_pick_ups_type: Int?,
    var delegate_pick_ups_delegate_id: Delegate?,
    var delegate_pick_ups_file: String?,
    var updated_at: String?

    ) : Serializable
