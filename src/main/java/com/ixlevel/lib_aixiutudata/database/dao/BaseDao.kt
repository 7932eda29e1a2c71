/*
 * Generic base interface; T is the row type each DAO returns.
 */
package com.ixlevel.lib_aixiutudata.database.dao

/**
 * What every table's DAO offers: all its rows, and emptying it.
 */
interface BaseDao<T> {
    fun queryAll(): List<T>

    fun deleteAll()
}
