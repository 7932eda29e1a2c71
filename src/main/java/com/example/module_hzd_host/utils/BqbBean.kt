/*
 * Data holder that pairs a type label with a list of Sub groups.
 */
package com.example.module_hzd_host.utils

data class BqbBean(
    val sub: List<Sub>,
    val type: String
)
