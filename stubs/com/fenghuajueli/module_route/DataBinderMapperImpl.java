/*
 * Stand-in for the data binding mapper that the build generates for the library com.fenghuajueli.module_route;
 * the app's mappers collect it. The library has no data binding layouts here.
 */
package com.fenghuajueli.module_route;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
