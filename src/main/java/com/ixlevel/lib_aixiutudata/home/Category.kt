package com.ixlevel.lib_aixiutudata.home

import java.io.Serializable

/**
 * A material's category, carried in a BannerInfoEntity's parcel as a Serializable.
 */
data class Category(
    var _id: String = "",
    var name: String = "",
) : Serializable
