package com.torvato.lib_base;

/**
 * This module's data binding mapper: it has no data binding layouts.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
