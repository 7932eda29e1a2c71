package com.example.module_hp_img_add_word;

/**
 * This module's data binding mapper: it has no data binding layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
