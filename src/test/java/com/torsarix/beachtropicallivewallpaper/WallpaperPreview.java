/*
 * Renders the engine off screen. showSurface hands onSurfaceChanged a fake holder whose lockCanvas
 * wraps a fresh ARGB bitmap, so the engine's synchronous draw paints into it. The other tests
 * reuse showSurface. writePreviews feeds one engine a landscape size and then a portrait size and
 * writes each picture as a PNG.
 */
package com.torsarix.beachtropicallivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

/**
 * Does the host's part for the README's start command: starts the wallpaper service and its engine
 * as the wallpaper picker does, hands the engine a landscape and then a portrait surface, and saves
 * what it draws as target/preview-landscape.png and target/preview-portrait.png. Its name keeps it
 * out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreview
{

	/**
	 * Hands the engine a surface of the given size whose canvas draws into the returned bitmap.
	 */
	static Bitmap showSurface(WallpaperService.Engine engine, int width, int height)
	{
		final Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		engine.onSurfaceChanged(new FakeSurfaceHolder()
		{
			@Override
			public Canvas lockCanvas()
			{
				// Each lock returns a new Canvas over the same bitmap, so every draw during this
				// call paints the one picture.
				return new Canvas(picture);
			}
		}, PixelFormat.RGBA_8888, width, height);
		return picture;
	}

	/**
	 * Writes both pictures.
	 */
	@Test
	public void writePreviews() throws IOException
	{
		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		save(showSurface(engine, 1920, 1080), "target/preview-landscape.png");
		// The same engine is reused, so this second draw reloads the cache for the portrait size.
		save(showSurface(engine, 1080, 1920), "target/preview-portrait.png");
	}

	/**
	 * Saves a picture as PNG.
	 */
	private static void save(Bitmap picture, String path) throws IOException
	{
		// try-with-resources closes the stream even if compress throws. The target directory must
		// already exist.
		try (FileOutputStream out = new FileOutputStream(path))
		{
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
