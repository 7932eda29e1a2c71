/*
 * Robolectric tests of the data library: the Room draft DAO from AixiutuDatabase, and the
 * Parcelable form of BannerInfoEntity. The draft test runs inside runBlocking on Dispatchers.IO so
 * the DAO calls stay off the main thread. It shows insertDraft replacing a row with the same id,
 * querying by category type, getDrafts reporting a null task_info as {}, and deleting by id. The
 * banner test writes an entity to a Parcel, rewinds it, reads the entity back and compares with
 * data-class equality.
 */
package com.ixlevel.lib_aixiutudata

import android.os.Parcel
import com.ixlevel.lib_aixiutudata.database.AixiutuDatabase
import com.ixlevel.lib_aixiutudata.draft.DraftEntity
import com.ixlevel.lib_aixiutudata.home.BannerInfoEntity
import com.ixlevel.lib_aixiutudata.home.BannerJsonData
import com.ixlevel.lib_aixiutudata.home.BannerServerData
import com.ixlevel.lib_aixiutudata.home.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLibraryTest {

    @Test
    fun draftsAreStoredReadReplacedAndDeleted() = runBlocking(Dispatchers.IO) {
        val drafts = AixiutuDatabase.getInstance(RuntimeEnvironment.getApplication()).draftDao()
        // As the assertions below show, DraftEntity's first two arguments are the id and the
        // category type.
        drafts.insertDraft(DraftEntity(1, 1, """{"text":"a"}"""))
        drafts.insertDraft(DraftEntity(2, 2, null))
        drafts.insertDraft(DraftEntity(3, 1, """{"text":"c"}"""))
        assertEquals(3, drafts.queryAll().size)
        assertEquals(listOf(1, 3), drafts.queryAllByCategoryType(1).map { it.id })
        // getDrafts reports a null task_info as {}, while queryAll returns the stored null.
        assertEquals("{}", drafts.getDrafts().first().single { it.id == 2 }.task_info)
        assertEquals(null, drafts.queryAll().single { it.id == 2 }.task_info)

        // Reinserting id 1 replaces the row rather than adding one: the count stays 3 and
        // task_info is the new text.
        drafts.insertDraft(DraftEntity(1, 2, """{"text":"b"}"""))
        assertEquals(3, drafts.queryAll().size)
        assertEquals("""{"text":"b"}""", drafts.queryAll().single { it.id == 1 }.task_info)

        // Rows are matched on id: this entity's null task_info differs from the stored row, yet
        // row 3 is still removed.
        drafts.deleteDraft(DraftEntity(3, 1, null))
        assertEquals(listOf(1, 2), drafts.queryAll().map { it.id }.sorted())
        drafts.deleteAll()
        assertEquals(0, drafts.queryAll().size)
    }

    private fun roundTrip(banner: BannerInfoEntity): BannerInfoEntity = withParcel { parcel ->
        banner.writeToParcel(parcel, 0)
        // Rewinds to 0 so createFromParcel reads from where writing began.
        parcel.setDataPosition(0)
        BannerInfoEntity.createFromParcel(parcel)
    }

    /**
     * The parcel is recycled even when the block throws.
     */
    private fun <T> withParcel(use: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            return use(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun bannerSurvivesAParcelRoundTripWithAndWithoutJsonData() {
        // The three cases are json_data null, json_data with a type, and json_data with a null
        // type; each must be written and read back equal.
        val plain = BannerInfoEntity("id1", "app", Category("c1", "表情"), 3, "cover.png", "2026-12-15", null, 1,
            "alias", "name", 0, null, 1, 2, 1, 80, 9, 5, null)
        assertEquals(plain, roundTrip(plain))
        val withJson = plain.copy(json_data = BannerJsonData(2, BannerServerData("#FFFFFF", "#FF6A3D")), zip_path = "a.zip")
        assertEquals(withJson, roundTrip(withJson))
        val nullType = plain.copy(json_data = BannerJsonData(null, BannerServerData("#000000", "#111111")))
        assertEquals(nullType, roundTrip(nullType))
    }
}
