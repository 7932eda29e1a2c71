/*
 * Parcelable holder for an optional integer type and a required BannerServerData. It writes a
 * presence flag for type and then passes the same parcel to serverData. CREATOR reads these values
 * back in the same order.
 */
package com.ixlevel.lib_aixiutudata.home

import android.os.Parcel
import android.os.Parcelable

data class BannerJsonData(
    var type: Int?,
    var serverData: BannerServerData
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null type is written as 0; otherwise a 1 flag followed by the value
        if (type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        serverData.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerJsonData> {
        override fun createFromParcel(parcel: Parcel): BannerJsonData {
            // The first readInt is the flag, and the value is read only when the flag is non-zero.
            // For example, type 5 is stored as 1, 5 and null is stored as 0, so both cases end
            // right where the server data begins.
            return BannerJsonData(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                BannerServerData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BannerJsonData?> {
            return arrayOfNulls(size)
        }
    }

}
