/*
 * Banner item that can be passed through a Parcel. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so the two must always
 * be edited together. Writing json_data hands the same parcel to BannerJsonData, which in turn
 * writes BannerServerData, so the nested objects' bytes sit between create_time and label.
 * category travels through Java serialization, so Category has to stay Serializable.
 */
package com.ixlevel.lib_aixiutudata.home

import android.os.Parcel
import android.os.Parcelable

data class BannerInfoEntity(
    var _id: String ="",
    var app_id: String="",
    var category: Category?=null,
    var collection_num: Int,
    var cover: String,
    var create_time: String,
    var json_data: BannerJsonData?,
    var label: Int,
    var material_alias: String,
    var material_name: String,
    var payment: Int,
    var proportion: String?,
    var recommend_user: Int,
    var share_num: Int,
    var shelf: Int,
    var temperature: Int,
    var use_num: Int,
    var weight: Int,
    var zip_path: String?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(app_id)
        // The reader casts this back with readSerializable, so a null category round-trips as
        // null.
        parcel.writeSerializable(category)
        parcel.writeInt(collection_num)
        parcel.writeString(cover)
        parcel.writeString(create_time)
        // A 0 or 1 presence flag comes before the nested data so that the reader knows whether to
        // parse a BannerJsonData. For example, a null json_data writes a single int 0 and label
        // follows at once.
        if (json_data == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            json_data!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(label)
        parcel.writeString(material_alias)
        parcel.writeString(material_name)
        parcel.writeInt(payment)
        // proportion and zip_path may be null here and are read back without a non-null assertion.
        parcel.writeString(proportion)
        parcel.writeInt(recommend_user)
        parcel.writeInt(share_num)
        parcel.writeInt(shelf)
        parcel.writeInt(temperature)
        parcel.writeInt(use_num)
        parcel.writeInt(weight)
        parcel.writeString(zip_path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerInfoEntity> {
        override fun createFromParcel(parcel: Parcel): BannerInfoEntity {
            // Arguments are positional and must match the write order. The non-null strings use
            // !!, so a parcel that holds null in those slots throws a NullPointerException.
            return BannerInfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Category?,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else BannerJsonData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator to allocate typed arrays for parcelled lists.
         */
        override fun newArray(size: Int): Array<BannerInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

}
