package com.gardera.nevendo.model

data class AbstractTheme(var abstract_theme_id : Int?,
                            var abstract_theme_name : String?) {
}
