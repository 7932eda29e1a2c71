package com.torvato.module_hp_img_to_gif;

/**
 * This module's data binding mapper: it has no data binding layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
