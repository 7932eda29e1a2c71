/*
 * Holds integer keys naming bindable variables; zero means all properties.
 */
package com.sy.module_picedit;

/**
 * 由编译器编译期间生成，用于dataBinding VIewModel与xml进行绑定
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int viewModel = 2;
}
