/*
 * Integer ids for the bindable names used in the base module's bindings. The base mapper's lookup
 * table maps these same numbers back to their names.
 */
package com.calvafen.base;

public class BR {
  public static final int _all = 0;

  public static final int currentlevel = 1;

  public static final int enableRefresh = 2;

  public static final int entity = 3;

  public static final int layoutManagerFactory = 4;

  public static final int lineManagerFactory = 5;

  public static final int rewardStrength = 6;

  public static final int strength = 7;

  public static final int viewModel = 8;
}
