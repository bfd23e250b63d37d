package com.velsazo.mijncheapp;

/** Build constants, written by hand with the values the code reads. */
public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
}
