/*
 * Opens the app's private SharedPreferences file, named by the package name plus "_preferences";
 * each call resolves the name and mode from the given context.
 */
package app.res.ids;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences(getPreferencesFileName(context), getPreferenceMode());
  }

  private static int getPreferenceMode() {
    return Context.MODE_PRIVATE;
  }

  private static String getPreferencesFileName(Context context) {
    return context.getPackageName() + "_preferences";
  }

}
