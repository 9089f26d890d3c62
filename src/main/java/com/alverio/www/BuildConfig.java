package com.alverio.www;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
