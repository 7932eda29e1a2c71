/*
 * Compile-time variable ids that the mapper's InnerBrLookup turns back into their names.
 */
package com.example.module_hp_img_add_word;

/**
 * Binding variable ids for this module; 0 is the reserved id that signals a change to every
 * property.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
