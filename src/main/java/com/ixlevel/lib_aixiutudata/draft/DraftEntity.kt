package com.ixlevel.lib_aixiutudata.draft

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved draft: its category and its task as JSON text.
 */
@Entity
data class DraftEntity(
    @PrimaryKey val id: Int,
    val category_type: Int,
    val task_info: String?,
)
