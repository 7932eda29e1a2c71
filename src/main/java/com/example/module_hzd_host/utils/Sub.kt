/*
 * Data holder that pairs a title with a list of strings.
 */
package com.example.module_hzd_host.utils

data class Sub(
    val sub: List<String>,
    val title: String
)
