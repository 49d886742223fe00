package com.zalnelin.bluebird;

/**
 * Ids of the data binding variables, as the data binding compiler numbers them: _all is 0 and the
 * variable names follow in alphabetical order. The binding classes compare some of them as literals
 * (item 4, itemClickListener 5, loadingEnabled 6, onActionClick 7, position 8, viewModel 15,
 * viewModelBinding 16), so these values must stay.
 */
public class BR {
  public static final int _all = 0;

  public static final int image = 2;

  public static final int imageAction = 3;

  public static final int item = 4;

  public static final int itemClickListener = 5;

  public static final int loadingEnabled = 6;

  public static final int onActionClick = 7;

  public static final int position = 8;

  public static final int text = 13;

  public static final int textAction = 14;

  public static final int viewModel = 15;

  public static final int viewModelBinding = 16;
}
