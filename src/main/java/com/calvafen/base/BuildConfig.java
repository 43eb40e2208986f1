package com.calvafen.base;

/**
 * The build's switches: this is the game build with ads (splash, privacy consent, splash ad, then
 * the game's home).
 */
public final class BuildConfig {
  public static final boolean HAS_AD = true;
  public static final boolean IS_INTERNAL = false;
  public static final boolean IS_SINGLE = false;
}
