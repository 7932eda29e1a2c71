package com.sy.module_picedit.photohandle

/**
 * Saturation, lum and scales at 1 and skews at 0 leave those steps unchanged.
 */
data class Config(
    var hue: Float = 1f,//色调 Hue
    var saturation: Float = 1f,//饱和度Saturation
    var lum: Float = 1f,//明度Luminance
    var skewHorizontal: Float = 0f,//水平倾斜
    var skewVertical: Float = 0f,//垂直倾斜
    var scaleX: Float = 1f,//x轴缩放
    var scaleY: Float = 1f//y轴缩放
)
