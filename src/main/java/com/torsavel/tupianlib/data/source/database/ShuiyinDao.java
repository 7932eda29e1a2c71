/*
 * The watermark table's inserts and queries, reached through TpDatabase.shuiyinDao(). Every method
 * returns its result directly, so each call blocks the calling thread; queryById returns one
 * watermark.
 */
package com.torsavel.tupianlib.data.source.database;

import com.torsavel.tupianlib.data.entity.Shuiyin;

import java.util.List;

/**
 * The watermarks: presets (isDIY 0) and the user's own (isDIY 1). ShuiyinDao_Impl implements it.
 */
public interface ShuiyinDao {
    void insert(Shuiyin... shuiyins);

    void insert(List<Shuiyin> shuiyins);

    List<Shuiyin> querySystemAll();

    List<Shuiyin> querySystemWithCategory(String mCategory);

    List<Shuiyin> queryDIYAll();

    List<String> queryCategoryAll();

    Shuiyin queryById(int mId);
}
