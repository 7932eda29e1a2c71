/*
 * Stand-in for the data binding mapper that the build generates for the library com.jtkj.lib_jtkj_common;
 * the app's mappers collect it. The library has no data binding layouts here.
 */
package com.jtkj.lib_jtkj_common;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
