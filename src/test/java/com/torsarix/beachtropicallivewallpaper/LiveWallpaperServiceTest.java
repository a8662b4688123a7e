/*
 * Drives the real engine through a fake 1920 by 1080 surface and samples two pixels of what it
 * draws. It then destroys the surface and checks that the shared cache was emptied.
 */
package com.torsarix.beachtropicallivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper as the host does and reads what its engine draws.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest
{

	/**
	 * The engine draws the ground with the sprites over it, and clears the cache when the surface goes.
	 */
	@Test
	public void engineDrawsGroundAndSpritesAndClearsCacheWhenSurfaceGoes()
	{
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		// The engine draws while onSurfaceChanged runs, so the picture is complete when this
		// returns.
		Bitmap picture = WallpaperPreview.showSurface(engine, 1920, 1080);
		// ground_01_hor fills the screen; the last sprite, bubble_3, lies in the top left corner.
		assertEquals(0xFFEDC98C, picture.getPixel(960, 540));
		// This pixel shows a sprite, not the ground, because sprites are drawn after the ground
		// and backgrounds.
		assertEquals(0xFF00C8C8, picture.getPixel(5, 5));

		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		// This is the same singleton the engine used, so empty lists here show that
		// onSurfaceDestroyed cleared it.
		WallpaperAssetCache cache = WallpaperAssetCache.getInstance();
		assertTrue(cache.sprites.isEmpty());
		assertNull(cache.soundPool);
	}
}
