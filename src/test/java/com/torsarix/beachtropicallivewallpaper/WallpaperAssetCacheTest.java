/*
 * Calls the cache's loaders against the app's real drawables and sounds and checks sizes, counts
 * and nulls. The tests share the singleton cache, so each one loads what it needs before
 * asserting.
 */
package com.torsarix.beachtropicallivewallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the asset cache's loaders on the app's real resources.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAssetCacheTest
{

	/**
	 * The application context that the loaders read resources from.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The cache as the app reaches it.
	 */
	private final WallpaperAssetCache cache = WallpaperAssetCache.getInstance();

	/**
	 * Every id in DrawableIds and SoundIds is the id that aapt gives the resource of that name.
	 */
	@Test
	public void idsMatchGeneratedResources() throws Exception
	{
		// Reflection reads each public static field with getInt(null). The field name is the
		// assertion message, so a failure names the mismatched resource.
		for (Field field : DrawableIds.class.getFields())
		{
			assertEquals(field.getName(), R.drawable.class.getField(field.getName()).getInt(null), field.getInt(null));
		}
		for (Field field : SoundIds.class.getFields())
		{
			assertEquals(field.getName(), R.raw.class.getField(field.getName()).getInt(null), field.getInt(null));
		}
	}

	/**
	 * Sprites are scaled to their percent of the height with whole frames, sounds are loaded, and
	 * sparks follow their preference.
	 */
	@Test
	@SuppressWarnings("deprecation")
	public void loadAssetsScalesSpritesAndFollowsSparksPreference()
	{
		// Landscape size with sparks_enabled not yet set.
		cache.loadAssets(context, 1920, 1080);
		assertEquals(3, cache.sprites.size());
		assertEquals(3, cache.spriteConfigs.size());
		// 162 is 15 percent of 1080, and 1782 is 11 times 162. The portrait check below gives 288,
		// 15 percent of 1920, and 3168, again 11 times that, so the shape is kept.
		assertEquals(1782, cache.sprites.get(0).getWidth());
		assertEquals(162, cache.sprites.get(0).getHeight());
		// One pool id is expected for each SoundIds field, and none may be zero.
		assertEquals(SoundIds.class.getFields().length, cache.soundIds.length);
		for (int soundId : cache.soundIds)
		{
			assertNotEquals(0, soundId);
		}
		// Sparks stay empty while the preference is unset, and no background layer loads at this
		// size.
		assertTrue(cache.sparkBitmaps.isEmpty());
		assertTrue(cache.backgrounds.isEmpty());

		// commit writes synchronously, so the very next loadAssets sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("sparks_enabled", true).commit();
		// Width and height are swapped to a portrait size.
		cache.loadAssets(context, 1080, 1920);
		// The count stays at 3 after a second load, so reloading replaces the lists rather than
		// appending to them.
		assertEquals(3, cache.sprites.size());
		assertEquals(3, cache.sparkBitmaps.size());
		assertEquals(3, cache.sparkConfigs.size());
		assertEquals(3168, cache.sprites.get(0).getWidth());
		assertEquals(288, cache.sprites.get(0).getHeight());
	}

	/**
	 * A full-screen layer is cropped to the screen and rewritten to its portrait variant; no
	 * match and a short name give null.
	 */
	@Test
	public void loadOrientedBitmapFollowsOrientation()
	{
		Bitmap landscape = cache.loadOrientedBitmap(context, "drops_on_glass_hor", 1920, 1080);
		assertArrayEquals(new int[] {1920, 1080}, new int[] {landscape.getWidth(), landscape.getHeight()});
		// The same landscape name at a portrait size still yields a bitmap the size of the screen.
		Bitmap portrait = cache.loadOrientedBitmap(context, "drops_on_glass_hor", 1080, 1920);
		assertArrayEquals(new int[] {1080, 1920}, new int[] {portrait.getWidth(), portrait.getHeight()});
		assertEquals(0xFF87BEEB, portrait.getPixel(540, 960));
		// This name yields null at a portrait size, while the drops name above does not.
		assertNull(cache.loadOrientedBitmap(context, "ground_01_hor", 1080, 1920));
		assertNull(cache.loadOrientedBitmap(context, "g", 1920, 1080));
	}

	/**
	 * A wide screen crops the drawable, a tall one keeps its full width, and missing names give null.
	 */
	@Test
	public void loadCroppedAndFogBitmaps()
	{
		Bitmap landscape = cache.loadCroppedBitmap(context, "ground_01_hor", 1920, 1080);
		assertArrayEquals(new int[] {1920, 1080}, new int[] {landscape.getWidth(), landscape.getHeight()});
		// At 1920 high the result is 2560 wide, a 4:3 shape much wider than the 1080-pixel screen,
		// so it is not cut down to the screen width.
		Bitmap portrait = cache.loadCroppedBitmap(context, "ground_01_hor", 1080, 1920);
		assertArrayEquals(new int[] {2560, 1920}, new int[] {portrait.getWidth(), portrait.getHeight()});
		assertNull(cache.loadCroppedBitmap(context, "no_such_tag", 1920, 1080));
		// These resources yield no fog bitmap at this size.
		assertNull(cache.loadFogBitmap(context, 1920, 1080));
	}

	/**
	 * Clearing drops the sprites, the backgrounds and the sound pool.
	 */
	@Test
	public void clearDropsSpritesBackgroundsAndSoundPool()
	{
		// The lists are filled first, so the empty checks show that clear removed something.
		cache.loadAssets(context, 1920, 1080);
		cache.clear();
		assertTrue(cache.sprites.isEmpty());
		assertTrue(cache.backgrounds.isEmpty());
		assertNull(cache.soundPool);
	}
}
