/*
 * Room data-access interface for DraftEntity rows that extends BaseDao with blocking queries and
 * table-wide delete, an observable Flow of drafts, and suspend insert and delete for coroutine
 * callers.
 */
package com.ixlevel.lib_aixiutudata.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DaoDraftEntity : BaseDao<DraftEntity> {
    @Query("select * from DraftEntity")
    override fun queryAll(): List<DraftEntity>


    /**
     * Matches category_type exactly and returns an empty list when no row has that value.
     */
    @Query("select * from DraftEntity where category_type=:categoryType")
    fun queryAllByCategoryType(categoryType: Int): List<DraftEntity>
    @Query("delete from DraftEntity")
    override fun deleteAll()

    /**
     * Selects only task_info, id and category_type, and replaces a NULL task_info with the string
     * '{}' so readers of the mapped entity get an empty JSON object instead of null.
     */
    @Query("""
        SELECT 
            CASE WHEN task_info IS NULL THEN '{}' ELSE task_info END as task_info,
            id,
            category_type
        FROM DraftEntity"""
    )
    /**
     * Room re-emits the list on this Flow whenever the DraftEntity table changes.
     */
    fun getDrafts(): Flow<List<DraftEntity>>

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(draftEntity: DraftEntity)


    @Delete
    suspend fun deleteDraft(draftEntity: DraftEntity)
}
