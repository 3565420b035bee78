/*
 * Integer ids for the names of data-binding variables, numbered 0 to 20 with no gaps or repeats.
 * Names that differ only in letter case, such as viewmodel, ViewModel and viewModel, or
 * onlinemodel and onlineModel, are separate variables with separate ids.
 */
package com.dallatia.camviewplus;

public class BR {
  /**
   * Id 0 is named _all rather than a variable, and every other constant counts up by one from it.
   */
  public static final int _all = 0;

  public static final int item = 1;

  public static final int viewmodel = 2;

  public static final int data = 3;

  public static final int helpitemmodel = 4;

  public static final int pagerViewModel = 5;

  public static final int localmodel = 6;

  public static final int logItemModel = 7;

  public static final int ViewModel = 8;

  public static final int view = 9;

  public static final int playbackmodel = 10;

  public static final int aboutmodel = 11;

  public static final int viewModel = 12;

  public static final int selectCount = 13;

  public static final int checked = 14;

  public static final int model = 15;

  public static final int deviceModel = 16;

  public static final int onlinemodel = 17;

  public static final int onlineModel = 18;

  public static final int device = 19;

  public static final int helpmodel = 20;
}
