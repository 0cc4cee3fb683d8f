package com.fenraren.helpers;

import com.google.gson.reflect.TypeToken;

import models.AppEntry;

import java.util.ArrayList;

/**
 * Anonymous TypeToken subclass keeps the ArrayList<AppEntry> type argument for Gson at runtime.
 */
class SettingsServices$2 extends TypeToken<ArrayList<AppEntry>> {
  public SettingsServices$2() {
  }
}
