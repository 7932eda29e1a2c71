/*
 * Holds a shape's display name and thumbnail resource id.
 */
package com.sy.module_picedit.innerborder

data class ShapeEntity(
    val name:String,
    val thumbRes: Int
)
