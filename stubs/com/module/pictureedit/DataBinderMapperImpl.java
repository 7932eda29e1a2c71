/*
 * Stand-in for the data binding mapper that the build generates for the library com.module.pictureedit;
 * the app's mappers collect it. The library has no data binding layouts here.
 */
package com.module.pictureedit;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
