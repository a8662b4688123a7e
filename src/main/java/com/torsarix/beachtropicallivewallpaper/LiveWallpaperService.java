/*
 * Gives the host an engine that paints one still picture each time the surface changes size or
 * becomes visible again. Each paint asks the shared WallpaperAssetCache to load assets for the
 * stored size, then draws the ground, every background layer, and the first frame of each sprite
 * and then each spark. Later layers cover earlier ones. Destroying the surface clears the cache.
 */
package com.torsarix.beachtropicallivewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.List;

/**
 * The live wallpaper that the host starts; its engine draws the assets of WallpaperAssetCache.
 */
public class LiveWallpaperService extends WallpaperService
{

	/**
	 * Creates the engine that draws the wallpaper.
	 */
	@Override
	public Engine onCreateEngine()
	{
		return new WallpaperEngine();
	}

	/**
	 * Draws the ground, the background layers and the first frame of each sprite and spark.
	 */
	class WallpaperEngine extends Engine
	{

		/**
		 * Width of the surface.
		 */
		private int width;

		/**
		 * Height of the surface.
		 */
		private int height;

		/**
		 * Keeps the new size and draws on the given holder.
		 */
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			// The size must be stored before draw, because draw reads these fields rather than its
			// own arguments.
			this.width = width;
			this.height = height;
			draw(holder);
		}

		/**
		 * Draws again when the wallpaper shows, so that a setting changed meanwhile takes effect.
		 */
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			if (visible)
			{
				// The callback receives no holder, so the engine's own holder is used.
				draw(getSurfaceHolder());
			}
		}

		/**
		 * Releases the cached assets when the surface goes.
		 */
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			// The cache is a process-wide singleton, so clearing here also empties what other code
			// reads from it.
			WallpaperAssetCache.getInstance().clear();
		}

		/**
		 * Loads the assets for the current size and draws them on the holder's canvas.
		 */
		private void draw(SurfaceHolder holder)
		{
			WallpaperAssetCache cache = WallpaperAssetCache.getInstance();
			// Loading runs even when the canvas turns out to be null, so the cache always matches
			// the current size.
			cache.loadAssets(LiveWallpaperService.this, width, height);
			Canvas canvas = holder.lockCanvas();
			if (canvas == null)
			{
				// When the surface is not ready, nothing is drawn and nothing is posted, so there
				// is no canvas to unlock.
				return;
			}
			// The loader can return null, as it does for this name at a portrait size, so the
			// picture then starts from the background layers.
			Bitmap ground = cache.loadOrientedBitmap(LiveWallpaperService.this, "ground_01_hor", width, height);
			if (ground != null)
			{
				canvas.drawBitmap(ground, 0, 0, null);
			}
			for (Bitmap background : cache.backgrounds)
			{
				canvas.drawBitmap(background, 0, 0, null);
			}
			drawFirstFrames(canvas, cache.sprites, cache.spriteConfigs);
			drawFirstFrames(canvas, cache.sparkBitmaps, cache.sparkConfigs);
			// The canvas must be posted after all layers are drawn, or the surface stays locked
			// and nothing shows.
			holder.unlockCanvasAndPost(canvas);
		}

		/**
		 * Draws the first frame of each bitmap at the position of its config.
		 */
		private void drawFirstFrames(Canvas canvas, List<Bitmap> bitmaps, List<SpriteConfig> configs)
		{
			// Bitmaps and configs are paired by index, so configs must be at least as long as
			// bitmaps.
			for (int i = 0; i < bitmaps.size(); i++)
			{
				Bitmap bitmap = bitmaps.get(i);
				SpriteConfig config = configs.get(i);
				Point position = config.getPosition();
				// Frames sit side by side, so one frame is the width divided by the count. For
				// example, 1782 pixels with 3 frames gives 594. A count of zero would throw on
				// this integer division.
				int frameWidth = bitmap.getWidth() / config.getFrameCount();
				// The first frame is copied at its own size with its top left corner at the
				// config's position, so no scaling happens here.
				canvas.drawBitmap(bitmap, new Rect(0, 0, frameWidth, bitmap.getHeight()), new Rect(position.x,
						position.y, position.x + frameWidth, position.y + bitmap.getHeight()), null);
			}
		}
	}
}
