/*
 * Stand-in for the data binding mapper that the build generates for the library org.wysaid.library;
 * the app's mappers collect it. The library has no data binding layouts here.
 */
package org.wysaid.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
