/*
 * Shows that a preference written through the settings screen reaches an engine that is already
 * running. The engine reloads its assets on every draw.
 */
package com.torsarix.beachtropicallivewallpaper;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ticks a box on the settings screen and sees the running wallpaper pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{

	/**
	 * Ticking sparks makes the next draw load the three sparks.
	 */
	@Test
	@SuppressWarnings("deprecation")
	public void tickingSparksLoadsSparksOnNextDraw()
	{
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		WallpaperPreview.showSurface(engine, 1920, 1080);
		// Before the box is ticked, the first draw loads no sparks.
		assertEquals(0, WallpaperAssetCache.getInstance().sparkBitmaps.size());

		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		((CheckBoxPreference) settings.findPreference("sparks_enabled")).setChecked(true);
		// Becoming visible triggers draw, which calls loadAssets again and so reads the new
		// preference value.
		engine.onVisibilityChanged(true);
		assertEquals(3, WallpaperAssetCache.getInstance().sparkBitmaps.size());
	}
}
