package com.gardera.nevendo.fragments

const val ARG_PARAM1 = "param1"
const val ARG_JSON_PARAM = "param2"
const val ARG_PARAM3 = "param3"
const val FROM_PAGE = "fromPage"
const val _type = "type"
