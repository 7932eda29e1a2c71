/*
 * Builds one shared FilterList whose three lists hold, at each index, a display name, an icon
 * resource and a FilterType, in the order the editor offers them. A chosen type goes to
 * createFilterForType, which returns a new GPUImage filter with its default parameters. A
 * FilterAdjuster wrapped around that filter turns a 0..100 slider value into the filter's
 * parameter by linear interpolation, and does nothing for filters that have no parameter.
 */
package com.sy.module_picedit.fillter

import android.content.Context
import com.sy.module_picedit.R
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

/**
 * The editor's filters: the list it offers (names, icons and types in one order), a filter for
 * each type, and the adjuster that maps the slider (0..100) onto a filter's parameter.
 */
object GPUImageFilterTools {

    enum class FilterType {
        NONE, SEPIA, CONTRAST, BRIGHTNESS, SATURATION, HUE, EXPOSURE, GAMMA, GRAYSCALE, INVERT, POSTERIZE, SHARPEN, VIGNETTE
    }

    /**
     * The three lists stay the same length only while entries are added through addFilter, which
     * appends to all three at once.
     */
    class FilterList {
        val names: MutableList<String> = mutableListOf()
        val icons: MutableList<Int> = mutableListOf()
        val filters: MutableList<FilterType> = mutableListOf()

        fun addFilter(name: String, icon: Int, filter: FilterType) {
            names.add(name)
            icons.add(icon)
            filters.add(filter)
        }
    }

    /**
     * Built once, on first use of the object; index 0 is the unfiltered NONE entry.
     */
    private val filterList = FilterList().apply {
        addFilter("原图", R.mipmap.filter_yuantu, FilterType.NONE)
        addFilter("1998", R.mipmap.filter_1998, FilterType.SEPIA)
        addFilter("对比", R.mipmap.filter_a1, FilterType.CONTRAST)
        addFilter("明亮", R.mipmap.filter_a2, FilterType.BRIGHTNESS)
        addFilter("鲜艳", R.mipmap.filter_a3, FilterType.SATURATION)
        addFilter("色调", R.mipmap.filter_a4, FilterType.HUE)
        addFilter("曝光", R.mipmap.filter_a5, FilterType.EXPOSURE)
        addFilter("伽马", R.mipmap.filter_b1, FilterType.GAMMA)
        addFilter("黑白", R.mipmap.filter_b2, FilterType.GRAYSCALE)
        addFilter("反色", R.mipmap.filter_b3, FilterType.INVERT)
        addFilter("色块", R.mipmap.filter_b4, FilterType.POSTERIZE)
        addFilter("锐化", R.mipmap.filter_b5, FilterType.SHARPEN)
        addFilter("暗角", R.mipmap.filter_c1, FilterType.VIGNETTE)
    }

    /**
     * Returns the shared instance itself, not a copy, so changes to its lists are seen by every
     * caller.
     */
    fun getFilterList(): FilterList = filterList

    /**
     * Each call makes a new filter, so adjusting one does not affect others made for the same
     * type.
     */
    fun createFilterForType(context: Context, type: FilterType): GPUImageFilter = when (type) {
        FilterType.NONE -> GPUImageFilter()
        FilterType.SEPIA -> GPUImageSepiaToneFilter()
        FilterType.CONTRAST -> GPUImageContrastFilter()
        FilterType.BRIGHTNESS -> GPUImageBrightnessFilter()
        FilterType.SATURATION -> GPUImageSaturationFilter()
        FilterType.HUE -> GPUImageHueFilter()
        FilterType.EXPOSURE -> GPUImageExposureFilter()
        FilterType.GAMMA -> GPUImageGammaFilter()
        FilterType.GRAYSCALE -> GPUImageGrayscaleFilter()
        FilterType.INVERT -> GPUImageColorInvertFilter()
        FilterType.POSTERIZE -> GPUImagePosterizeFilter()
        FilterType.SHARPEN -> GPUImageSharpenFilter()
        FilterType.VIGNETTE -> GPUImageVignetteFilter()
    }

    /** Maps a slider position (0..100) onto the filter's parameter range; some filters have none. */
    class FilterAdjuster(private val filter: GPUImageFilter) {
        /**
         * Linear map from 0..100 onto start..end: 0 gives start, 100 gives end, and 50 on -1..1
         * gives 0.
         */
        private fun range(percentage: Int, start: Float, end: Float) = (end - start) * percentage / 100f + start

        /**
         * Grayscale, invert and the plain filter used for NONE have nothing to adjust. The class
         * check is exact, so subclasses of GPUImageFilter still count as adjustable.
         */
        fun canAdjust(): Boolean = when (filter) {
            is GPUImageGrayscaleFilter, is GPUImageColorInvertFilter -> false
            else -> filter.javaClass != GPUImageFilter::class.java
        }

        fun adjust(percentage: Int) {
            // Types without a branch are left unchanged. At 50, sepia gets intensity 1 and hue
            // gets 180. Posterize truncates with toInt, so 50 gives 25.5 and thus 25 levels, 0
            // gives 1, and 100 gives 50.
            when (filter) {
                is GPUImageSepiaToneFilter -> filter.setIntensity(range(percentage, 0f, 2f))
                is GPUImageContrastFilter -> filter.setContrast(range(percentage, 0f, 2f))
                is GPUImageBrightnessFilter -> filter.setBrightness(range(percentage, -1f, 1f))
                is GPUImageSaturationFilter -> filter.setSaturation(range(percentage, 0f, 2f))
                is GPUImageHueFilter -> filter.setHue(range(percentage, 0f, 360f))
                is GPUImageExposureFilter -> filter.setExposure(range(percentage, -10f, 10f))
                is GPUImageGammaFilter -> filter.setGamma(range(percentage, 0f, 3f))
                is GPUImagePosterizeFilter -> filter.setColorLevels(range(percentage, 1f, 50f).toInt())
                is GPUImageSharpenFilter -> filter.setSharpness(range(percentage, -4f, 4f))
                is GPUImageVignetteFilter -> filter.setVignetteStart(range(percentage, 0f, 1f))
            }
        }
    }
}
