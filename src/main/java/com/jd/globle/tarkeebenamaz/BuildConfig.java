package com.jd.globle.tarkeebenamaz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
