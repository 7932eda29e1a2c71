/*
 * Parcelable pair of banner colour strings, written and read in the same fixed order, background
 * first and then button.
 */
package com.ixlevel.lib_aixiutudata.home

import android.os.Parcel
import android.os.Parcelable

data class BannerServerData(
    var backgroundColor: String,
    var buttonColor: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(buttonColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerServerData> {
        /**
         * Both reads assert non-null, which matches the non-nullable fields that writeToParcel
         * stores.
         */
        override fun createFromParcel(parcel: Parcel): BannerServerData {
            return BannerServerData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BannerServerData?> {
            return arrayOfNulls(size)
        }
    }

}
