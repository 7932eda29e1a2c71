package com.torvato.lib_base.model;

import androidx.lifecycle.ViewModel;

/**
 * The view model base of the MVVM screens.
 */
public class BaseViewModel extends ViewModel {
}
