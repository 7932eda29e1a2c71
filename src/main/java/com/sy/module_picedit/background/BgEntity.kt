/*
 * Holds one background choice: label, image, thumbnail and color.
 */
package com.sy.module_picedit.background

data class BgEntity(
    val name: String,
    val imageRes: Int,
    val thumbRes: Int,
    val bgColor:String,
)
