/*
 * Reads the front-light preference as a mode, or OFF when nothing is stored.
 */
package com.gardera.nevendo.camera;

import android.content.SharedPreferences;

/**
 * Enumerates settings of the preference controlling the front light.
 */
public enum FrontLightMode {

  ON, AUTO, OFF;

  private static FrontLightMode parse(String modeString) {
    // valueOf throws IllegalArgumentException for a string matching no constant.
    return modeString == null ? OFF : valueOf(modeString);
  }

  public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
    return parse(sharedPrefs.getString("preferences_front_light_mode", OFF.toString()));
  }

}
