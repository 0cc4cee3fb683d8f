package com.fenraren.helpers;

import com.google.gson.reflect.TypeToken;

import models.AppEntry;

import java.util.List;

/**
 * Anonymous TypeToken subclass keeps the List<AppEntry> type argument for Gson at runtime.
 */
class SettingsServices$1 extends TypeToken<List<AppEntry>> {
  public SettingsServices$1() {
  }
}
