/*
 * Builds the settings screen from the preferences XML resource. PreferenceActivity writes each
 * changed value into the default shared preferences, and the engine reads them on its next draw.
 */
package com.torsarix.beachtropicallivewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen that the wallpaper picker opens: rain, snowfall and sparks, kept in the default
 * shared preferences that WallpaperAssetCache reads.
 */
public class SettingsActivity extends PreferenceActivity
{

	/**
	 * Shows the preferences.
	 */
	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
