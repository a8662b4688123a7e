/*
 * A lazily created single instance that decodes drawables, finding them by reflecting over the
 * field names of DrawableIds, and scales them to a given screen size. loadAssets is the main
 * entry. It recreates the sound pool and loads every SoundIds field, then makes two passes over
 * DrawableIds: one for orientation-filtered backgrounds, then one for sprites and sparks, whose
 * settings come from parseSpriteConfig. The results go into public lists read elsewhere. The other
 * load methods return a single bitmap instead of storing it. The loaders share decodeOptions and
 * resourceStream: apart from blankstub entries, each one opens the resource, decodes only its
 * bounds to get the aspect ratio, then decodes the full bitmap separately with decodeResource.
 */
package com.torsarix.beachtropicallivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Singleton that loads and holds the wallpaper bitmaps and sounds.
 */
public class WallpaperAssetCache {

	/**
	 * Holds references to sprite bitmaps. All sprites are stored in a single array.
	 */
	public ArrayList<Bitmap> sprites;

	/**
	 * Holds references to spark bitmaps. All sparks are stored in a single array.
	 */
	public ArrayList<Bitmap> sparkBitmaps;

	/**
	 * Holds sprite configurations.
	 */
	public ArrayList<SpriteConfig> spriteConfigs;

	/**
	 * Holds sparks configurations.
	 */
	public ArrayList<SpriteConfig> sparkConfigs;

	/**
	 * Scaled background layers in the order reflection returns their fields; filled only by
	 * loadAssets, which replaces the list on each call.
	 */
	public ArrayList<Bitmap> backgrounds;

	/**
	 * Height of the scaled first background layer.
	 */
	public int backgroundHeight;

	/**
	 * Width of the scaled first background layer.
	 */
	public int backgroundWidth;

	/**
	 * Shared preferences of the application.
	 */
	SharedPreferences preferences;

	/**
	 * An options to decode bitmaps.
	 */
	private BitmapFactory.Options decodeOptions;

	/**
	 * Stream of the resource whose bounds are being decoded.
	 */
	private InputStream resourceStream;

	/**
	 * References to sound samples.
	 */
	public int[] soundIds;

	/**
	 * A sound pool for playing game sounds.
	 */
	public SoundPool soundPool;

	/**
	 * Private so instances come only from getInstance. spriteConfigs and sparkConfigs stay null
	 * until loadAssets runs.
	 */
	private WallpaperAssetCache()
	{
		sprites = new ArrayList<Bitmap>();
		sparkBitmaps = new ArrayList<Bitmap>();
		backgrounds = new ArrayList<Bitmap>();
		this.decodeOptions = new BitmapFactory.Options();
		soundPool = null;
	}

	/**
	 * An instance of the class.
	 */
	private static WallpaperAssetCache instance = null;



	/**
	 * Returns an instance of the class.
	 */
	public static WallpaperAssetCache getInstance()
	{
		// Created on the first call; later calls return the same object, including after clear.
		if (instance == null)
		{
			instance = new WallpaperAssetCache();
		}
		return instance;
	}

	/**
	 * Parses a resource name with '_'-separated tags and returns a sprite configuration.
	 *
	 * @param config resource name, for example sprite_1fr_10pr_1000ms_tr_2ngr_2wd_rotate_bubble_2. <br/>
	 *            <ul>
	 *            <li>fr - number of frames;
	 *            <li>pr - percent of the background height;
	 *            <li>ms - duration;
	 *            <li>pos - position, a leading n means negative;
	 *            <li>gr and wd - thousandths of the larger side, with n meaning negative;
	 *            <li>other tags select the particle or motion type.
	 *            </ul>
	 * @return sprite configuration (defined parameters and default values if not defined)
	 */
	private SpriteConfig parseSpriteConfig(String config, int backgroundWidth, int backgroundHeight)
	{

		// Starts from SpriteConfig defaults; any setting without a tag in the name keeps its
		// default.
		SpriteConfig result = new SpriteConfig();

		// For example, "sprite_1fr_10pr_1000ms_tr_2ngr_2wd_rotate_bubble_2" splits into "sprite",
		// "1fr", "10pr", "1000ms", "tr", "2ngr", "2wd", "rotate", "bubble" and "2". Tags that
		// match no branch, such as "sprite" and "2", are ignored.
		String[] subs = config.split("_");

		for (String sub : subs)
		{
			if (sub.endsWith("fr"))
			{
				// split("[a-z]")[0] keeps the digits before the first letter, so "11fr" gives 11.
				// A tag ending in "fr" with no leading digits throws NumberFormatException, which
				// this method does not catch.
				result.setFrameCount(Integer.valueOf(sub.split("[a-z]")[0]));
			}
			else if (sub.endsWith("pr"))
			{
				result.setHeightPercent(Integer.valueOf(sub.split("[a-z]")[0]));
			}
			else if (sub.endsWith("pos"))
			{
				// "xposy" form: "n5pos10" splits into "n5" and "10", giving the point (-5, 10).
				// Both sides must be present, or index 1 does not exist.
				String xString = sub.split("pos")[0];
				String yString = sub.split("pos")[1];
				int x = xString.startsWith("n") ? Integer.valueOf(xString.replaceFirst("n", "-")) : Integer.valueOf(xString);
				int y = yString.startsWith("n") ? Integer.valueOf(yString.replaceFirst("n", "-")) : Integer.valueOf(yString);
				result.setPosition(new Point(x, y));
			}
			else if (sub.equals("tr"))
			{
				// An exact match only, so no other tag that merely contains "tr" sets this flag.
				result.setTr(true);
			}
			else if (sub.endsWith("ms"))
			{
				result.setDuration(Integer.valueOf(sub.split("[a-z]")[0]));
			}
			else if (sub.endsWith("gr"))
			{
				// An 'n' anywhere in the tag marks the value negative. Digits are still read from
				// the start, so "5ngr" gives rate 5.
				if (sub.contains("n"))
				{
					int rate = Integer.valueOf(sub.split("[a-z]")[0]);
					if (rate == 0)
					{
						result.setGravity(0);
					}
					else
					{
						// The rate is in thousandths of the larger side, computed in float. On
						// 1920x1080 a rate of 5 gives 9.6, truncated to a gravity of -9.
						float scaledSize = (float) (backgroundWidth > backgroundHeight ? backgroundWidth
								: backgroundHeight) * rate / 1000;
						// Keeps a nonzero tag from truncating to 0. On 1920x1080 a rate of 1 gives
						// 1.92, but on a 720-pixel larger side rate 1 gives 0.72, which is raised
						// to magnitude 1.
						if (scaledSize < 1)
						{
							result.setGravity(-1);
						}
						else
						{
							result.setGravity(-(int) scaledSize);
						}
					}
				}
				else
				{
					int rate = Integer.valueOf(sub.split("[a-z]")[0]);
					if (rate == 0)
					{
						result.setGravity(0);
					}
					else
					{
						float scaledSize = (float) (backgroundWidth > backgroundHeight ? backgroundWidth
								: backgroundHeight) * rate / 1000;
						if (scaledSize < 1)
						{
							result.setGravity(1);
						}
						else
						{
							result.setGravity((int) scaledSize);
						}
					}
				}
			}
			else if (sub.endsWith("wd"))
			{
				// Same scaling and minimum magnitude as gravity, applied to wind. "1wd" on
				// 1920x1080 gives 1.92, so the wind is 1.
				if (sub.contains("n"))
				{
					int rate = Integer.valueOf(sub.split("[a-z]")[0]);
					if (rate == 0)
					{
						result.setWind(0);
					}
					else
					{
						float scaledSize = (float) (backgroundWidth > backgroundHeight ? backgroundWidth
								: backgroundHeight) * rate / 1000;
						if (scaledSize < 1)
						{
							result.setWind(-1);
						}
						else
						{
							result.setWind(-(int) scaledSize);
						}
					}
				}
				else
				{
					int rate = Integer.valueOf(sub.split("[a-z]")[0]);
					if (rate == 0)
					{
						result.setWind(0);
					}
					else
					{
						float scaledSize = (float) (backgroundWidth > backgroundHeight ? backgroundWidth
								: backgroundHeight) * rate / 1000;
						if (scaledSize < 1)
						{
							result.setWind(1);
						}
						else
						{
							result.setWind((int) scaledSize);
						}
					}
				}
			}
			else if (sub.equals("firefly"))
			{
				// Particle tags are exact matches; if a name carries several, the last one in the
				// name wins.
				result.setParticleType(ParticleType.FIREFLY);
			}
			else if (sub.equals("star"))
			{
				result.setParticleType(ParticleType.STAR);
			}
			else if (sub.equals("butterfly"))
			{
				result.setParticleType(ParticleType.BUTTERFLY);
			}
			else if (sub.equals("bubble"))
			{
				result.setParticleType(ParticleType.BUBBLE);
			}
			else if (sub.equals("leaf"))
			{
				result.setParticleType(ParticleType.LEAF);
			}
			else if (sub.equals("cloud"))
			{
				result.setParticleType(ParticleType.CLOUD);
			}
			else if (sub.equals("fish"))
			{
				result.setParticleType(ParticleType.FISH);
			}
			else if (sub.equals("bird"))
			{
				result.setParticleType(ParticleType.BIRD);
			}
			else if (sub.equals("diamond"))
			{
				result.setParticleType(ParticleType.DIAMOND);
			}
			else if (sub.equals("flower"))
			{
				result.setParticleType(ParticleType.FLOWER);
			}
			else if (sub.equals("heart"))
			{
				result.setParticleType(ParticleType.HEART);
			}
			else if (sub.equals("snow"))
			{
				result.setParticleType(ParticleType.SNOW);
			}
			else if (sub.equals("coffee"))
			{
				result.setParticleType(ParticleType.COFFEE);
			}
			else if (sub.equals("nut"))
			{
				result.setParticleType(ParticleType.NUT);
			}
			else if (sub.equals("rain"))
			{
				result.setParticleType(ParticleType.RAIN);
			}
			else if (sub.equals("snowfall"))
			{
				result.setParticleType(ParticleType.SNOWFALL);
			}
			else if (sub.equals("pumpkin"))
			{
				result.setParticleType(ParticleType.PUMPKIN);
			}
			else if (sub.equals("meteor"))
			{
				result.setParticleType(ParticleType.METEOR);
			}
			else if (sub.equals("static"))
			{
				result.setParticleType(ParticleType.STATIC);
			}
			else if (sub.equals("rotate"))
			{
				// Motion tags set a separate field, so a name can carry both a particle type and a
				// motion type, as "rotate" with "bubble" does.
				result.setMotionType(MotionType.ROTATE);
			}
			else if (sub.equals("pendulum"))
			{
				result.setMotionType(MotionType.PENDULUM);
			}
			else if (sub.equals("scale"))
			{
				result.setMotionType(MotionType.SCALE);
			}
			else if (sub.equals("press"))
			{
				result.setMotionType(MotionType.PRESS);
			}
		}
		return result;
	}

	/**
	 * Checks whether a number has no fractional part.
	 */
	private boolean isWhole(double d)
	{
		// Used on the width-per-frame quotient: 1782 / 11 = 162.0 is whole, while 1785 / 11 =
		// 162.27 is not.
		if (d - (int) d == 0) return true;
		else return false;

	}

	/**
	 * Loads the drawable whose field name contains the given text and scales it to the screen.
	 * When the screen is wider than the bitmap, the result is cropped vertically to the center.
	 * @param context
	 * @param nameTag Text contained in the drawable field name; also used as the resource name.
	 */
	public Bitmap loadCroppedBitmap(Context context, String nameTag, int width, int height)
	{
		// The bounds-only flag applies only to the decodeStream call below. decodeResource is
		// called without these options, so it decodes full pixels.
		decodeOptions.inJustDecodeBounds = true;
		final Field[] ids = DrawableIds.class.getFields();
		for (int i = 0; i < ids.length; i++)
		{

			// Matches the field by substring but opens the stream with getIdentifier(nameTag), so
			// the bounds come from the resource named exactly nameTag. The first field whose
			// decode succeeds returns. Caught exceptions move the loop on, and null results when
			// nothing matches.
			if (ids[i].getName().contains(nameTag))
			{

				// Read the bounds of the resource.
				resourceStream = context.getResources().openRawResource(context.getResources().getIdentifier(
						nameTag, "drawable", context.getPackageName()));
				BitmapFactory.decodeStream(resourceStream, null, decodeOptions);
				try
				{
					resourceStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				// Width over height of the target. Comparing it with the image ratio decides
				// whether to fit the width or the height.
				float screenRatio = (float) width / height;

				// Retrieve the bitmap aspect ratio from its original resource.
				float bgRatio = (float) decodeOptions.outWidth / decodeOptions.outHeight;

				try
				{
					// When the target is relatively wider, the image is scaled to the full width
					// and cropped to the vertical centre. For example, 1600x1200 onto 1920x1080
					// scales to 1920x1440 and crops from y = (1440 - 1080) / 2 = 180. Otherwise
					// the image is scaled to the full height and the whole scaled bitmap is
					// returned, so it can be wider than the target. getInt on a static field
					// ignores its argument.
					return screenRatio > bgRatio
							? Bitmap.createBitmap(
									Bitmap.createScaledBitmap(
											BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
											width,
											(int) (width / bgRatio),
											true),
									0,
									(int) (width / bgRatio - height) / 2,
									width,
									height)
							: Bitmap.createBitmap(
									Bitmap.createScaledBitmap(
											BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
											(int) (height * bgRatio),
											height,
											true),
									0,
									0,
									(int) (height * bgRatio),
									height);

				}
				catch (OutOfMemoryError e)
				{
					try
					{
						// Repeats the same scaling and crop with filtering turned off after the
						// first attempt ran out of memory.
						return screenRatio > bgRatio
								? Bitmap.createBitmap(
										Bitmap.createScaledBitmap(
												BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
												width,
												(int) (width / bgRatio),
												false),
										0,
										(int) (width / bgRatio - height) / 2,
										width,
										height)
								: Bitmap.createBitmap(
										Bitmap.createScaledBitmap(
												BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
												(int) (height * bgRatio),
												height,
												false),
										0,
										0,
										(int) (bgRatio * height),
										height);
					}
					catch (IllegalAccessException e1)
					{

						e1.printStackTrace();
					}
					catch (IllegalArgumentException e1)
					{

						e1.printStackTrace();
					}
				}

				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}

		}
		return null;
	}
	/**
	 * Scales the first drawable whose field name contains "fog_" to the full target width, with
	 * height width / bgRatio, and does no crop. Returns null when no field matches or when both
	 * caught exceptions occur for every match.
	 */
	public Bitmap loadFogBitmap(Context context, int width, int height)
	{

		decodeOptions.inJustDecodeBounds = true;
		final Field[] ids = DrawableIds.class.getFields();
		for (int i = 0; i < ids.length; i++)
		{

			if (ids[i].getName().contains("fog_"))
			{

				// Read the bounds of the resource.
				resourceStream = context.getResources().openRawResource(context.getResources().getIdentifier(
						ids[i].getName(), "drawable", context.getPackageName()));
				BitmapFactory.decodeStream(resourceStream, null, decodeOptions);
				try
				{
					resourceStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

				// Retrieve the bitmap aspect ratio from its original resource.
				float bgRatio = (float) decodeOptions.outWidth / decodeOptions.outHeight;


				try
				{
					return Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
							width,
							(int) (width / bgRatio),
							true);
				}
				catch (IllegalArgumentException e)
				{
					e.printStackTrace();
				}
				catch (IllegalAccessException e)
				{
					e.printStackTrace();
				}
			}

		}
		return null;
	}

	/**
	 * Loads all sprite bitmaps used by the class.
	 * Considers the user preferences and a system-current screen orientation.
	 */
	@SuppressWarnings("deprecation")
	public boolean loadAssets(Context context, int width,int height)
	{

		// Set before every bounds read, so the fresh Options object that clear creates needs no
		// other setup.
		decodeOptions.inJustDecodeBounds = true;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		// Release the previous sound pool, then create a new one for playing sound effects.
		if (soundPool != null)
		{
			// Releases the old pool so repeated calls do not keep the previous one's loaded
			// samples.
			soundPool.release();
		}
		// The deprecated constructor (hence the warning suppression) allows at most one stream at
		// a time on the system stream.
		soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 0);
		// Load sound resources.
		final Field[] soundList = SoundIds.class.getFields();
		System.gc();

		// soundIds[i] pairs with soundList[i]. An entry stays 0 if reading its field throws.
		// SoundPool.load is asynchronous, so a sample may not be playable immediately.
		soundIds = new int[soundList.length];

		for (int i = 0; i < soundList.length; i++)
		{

			try
			{
				soundIds[i] = soundPool.load(context, soundList[i].getInt(soundList[i]), 1);
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}

		// Defaults to the screen height and is overwritten only when a background_1 layer is
		// scaled below. Sprite and spark heights are derived from this value. backgroundWidth is
		// not reset here and keeps its previous value.
		this.backgroundHeight = height;
		// New lists on each call, so reloading replaces rather than appends to the previous
		// results.
		spriteConfigs = new ArrayList<SpriteConfig>();
		sparkConfigs = new ArrayList<SpriteConfig>();
		sprites = new ArrayList<Bitmap>();
		sparkBitmaps = new ArrayList<Bitmap>();

		// Each preference defaults to false when unset, so rain, snowfall and sparks assets are
		// skipped unless enabled.
		boolean rain = preferences.getBoolean("rain_enabled", false);
		boolean snowfall = preferences.getBoolean("snowfall_enabled", false);
		boolean sparks = preferences.getBoolean("sparks_enabled", false);

		// Track current screen ratio x/y.
		float screenRatio = (float) width / height;

		backgrounds = new ArrayList<Bitmap>();

		try
		{
			// Loads the list of identifiers of a resource in an array.
			final Field[] ids = DrawableIds.class.getFields();
			for (int i = 0; i < ids.length; i++)
			{

				if (ids[i].getName().contains("background"))
				{
					// A taller-than-wide size skips "_hor" names and a wider-than-tall one skips
					// "_vert" names. When width equals height neither clause holds, so no
					// background is loaded at all.
					if ((width < height && !ids[i].getName().contains("_hor"))
							|| (width > height && !ids[i].getName().contains("_vert")))
					{
						resourceStream = context.getResources().openRawResource(context.getResources().getIdentifier(
								ids[i].getName(), "drawable", context.getPackageName()));
						// Blankstub layers are decoded at their native size with no bounds read or
						// scaling.
						if (ids[i].getName().contains("blankstub"))
						{
							backgrounds.add(BitmapFactory
									.decodeStream(resourceStream, null, null));
							resourceStream.close();
						}
						else
						{
							// Read the bounds of the background bitmap.
							BitmapFactory.decodeStream(resourceStream, null, decodeOptions);

							// Retrieve the bitmap aspect ratio from its original resource.
							float bgRatio = (float) decodeOptions.outWidth / decodeOptions.outHeight;

							try
							{

								// Fits whichever side keeps the image covering the target, with no
								// crop. For example, 1600x1200 onto 1920x1080 is scaled to
								// 1920x1440.
								if (screenRatio > bgRatio)
								{
									backgrounds.add(Bitmap.createScaledBitmap(
											BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
											width,
											(int) (width / bgRatio),
											true));

									// Substring match, so any field containing "background_1" sets
									// these dimensions, and the last such field visited wins.
									if (ids[i].getName().contains("background_1"))
									{
										this.backgroundWidth = width;
										this.backgroundHeight = (int) (width / bgRatio);

									}
								}
								else
								{

									backgrounds.add(Bitmap.createScaledBitmap(
											BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
											(int) (height * bgRatio),
											height,
											true));
									if (ids[i].getName().contains("background_1"))
									{
										this.backgroundWidth = (int) (height * bgRatio);
										this.backgroundHeight = height;

									}
								}
							}
							catch (OutOfMemoryError e)
							{
								// Retries the same scaling without filtering after running out of
								// memory. An error in the retry is not caught here.
								try
								{
									if (screenRatio > bgRatio)
									{

										backgrounds.add(Bitmap.createScaledBitmap(
												BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
												width,
												(int) (width / bgRatio),
												false));
										if (ids[i].getName().contains("background_1"))
										{
											this.backgroundWidth = width;
											this.backgroundHeight = (int) (width / bgRatio);

										}
									}
									else
									{

										backgrounds.add(Bitmap.createScaledBitmap(
												BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
												(int) (height * bgRatio),
												height,
												false));
										if (ids[i].getName().contains("background_1"))
										{
											this.backgroundWidth = (int) (bgRatio * height);
											this.backgroundHeight = height;

										}
									}
								}
								catch (IllegalAccessException e1)
								{

									e1.printStackTrace();
								}
								catch (IllegalArgumentException e1)
								{

									e1.printStackTrace();
								}
							}

							catch (IllegalAccessException e)
							{
								e.printStackTrace();
							}
							catch (IllegalArgumentException e)
							{
								e.printStackTrace();
							}

							// Closed only on this path after decoding; an IOException jumps to the
							// outer handler and ends the background pass.
							resourceStream.close();

						}
					}

				}
			}

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		try
		{
			final Field[] ids = DrawableIds.class.getFields();
			for (int i = 0; i < ids.length; i++)
			{
				// Names with "spark_" but not "sprite" fall to the spark branch; a name containing
				// both is treated as a sprite.
				if (ids[i].getName().contains("sprite"))
				{
					// Load all necessary sprites.

					if ((!ids[i].getName().contains("_rain") || rain)
							&& (!ids[i].getName().contains("_snowfall") || snowfall)
							&& (width >= height
									|| (!ids[i].getName().contains("_hor") && !ids[i].getName().contains("_landscape")))
							&& (width <= height
									|| (!ids[i].getName().contains("_vert") && !ids[i].getName().contains("_portrait"))))
					{
						resourceStream = context.getResources().openRawResource(context.getResources().getIdentifier(
								ids[i].getName(), "drawable", context.getPackageName()));
						if (!ids[i].getName().contains("blankstub"))
						{
							// Parsed with the screen size, not the background size, so gravity and
							// wind scale from the larger screen side.
							SpriteConfig spriteConfig = parseSpriteConfig(ids[i].getName(), width,
									height);
							// The config is added before its bitmap is decoded in the same
							// iteration, keeping spriteConfigs and sprites in step while decoding
							// succeeds.
							spriteConfigs.add(spriteConfig);

							// Read the bounds of the sprite bitmap.
							BitmapFactory.decodeStream(resourceStream, null, decodeOptions);

							int p = spriteConfig.getHeightPercent();
							int f = spriteConfig.getFrameCount();

							// Reduce the width until it divides evenly into the frames.
							for (int offset = 0; offset < 101; offset++)
							{
								// Integer arithmetic: the target height is backgroundHeight * p /
								// 100 and the width follows the bitmap's aspect ratio. For
								// example, 1080 and 15 percent give 162, and a 1100x100 bitmap
								// gives 162 * 1100 / 100 = 1782. With 11 frames, 1782 / 11 =
								// 162.0, so offset 0 is used. A width of 1785 would need offset 3.
								if (isWhole((double) (backgroundHeight * p / 100 * decodeOptions.outWidth
										/ decodeOptions.outHeight - offset)
										/ f))
								{
									try
									{
										sprites.add(Bitmap.createScaledBitmap(
												BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
												(backgroundHeight * p / 100 * decodeOptions.outWidth / decodeOptions.outHeight
														- offset),
												backgroundHeight * p / 100,
												true));
									}
									catch (IllegalArgumentException e)
									{
										e.printStackTrace();
									}
									catch (IllegalAccessException e)
									{
										e.printStackTrace();
									}
									break;
								}
							}

							resourceStream.close();

						}
						else
						{
							// A default config and a native-size bitmap keep the blankstub entry
							// paired with a config like every other sprite.
							spriteConfigs.add(new SpriteConfig());
							try
							{
								sprites.add(BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])));
							}
							catch (IllegalArgumentException e)
							{
								e.printStackTrace();
							}
							catch (IllegalAccessException e)
							{
								e.printStackTrace();
							}
							resourceStream.close();
						}

					}

				}
				else if (ids[i].getName().contains("spark_"))
				{
					if (sparks)
					{

						resourceStream = context.getResources().openRawResource(context.getResources().getIdentifier(
								ids[i].getName(), "drawable", context.getPackageName()));
						SpriteConfig sparkConfig = parseSpriteConfig(ids[i].getName(), width, height);
						// Overrides whatever particle tag the name carried; every spark is a STAR.
						sparkConfig.setParticleType(ParticleType.STAR);
						sparkConfigs.add(sparkConfig);

						// Read the bounds of the spark bitmap.
						BitmapFactory.decodeStream(resourceStream, null, decodeOptions);

						int p = sparkConfig.getHeightPercent();
						int f = sparkConfig.getFrameCount();

						// Reduce the width until it divides evenly into the frames.
						for (int offset = 0; offset < 101; offset++)
						{
							// Same frame-width trimming as for sprites, based on the height stored
							// in backgroundHeight by the background pass.
							if (isWhole((double) (backgroundHeight * p / 100 * decodeOptions.outWidth
									/ decodeOptions.outHeight - offset)
									/ f))
							{

								try
								{
									sparkBitmaps.add(Bitmap.createScaledBitmap(
											BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
											(backgroundHeight * p / 100 * decodeOptions.outWidth / decodeOptions.outHeight
													- offset),
											backgroundHeight * p / 100,
											true));

								}
								catch (IllegalArgumentException e)
								{
									e.printStackTrace();
								}
								catch (IllegalAccessException e)
								{
									e.printStackTrace();
								}
								break;
							}
						}

						resourceStream.close();
					}
				}
			}
		}

		catch (IOException e)
		{
			e.printStackTrace();
		}

		// Returns true whenever the method completes. The caught exceptions are only printed, so
		// true does not mean every asset loaded.
		return true;

	}

	/**
	 * Loads the drawable matching the given name for the current orientation and scales it to the screen.
	 * Top and bottom layers are scaled to the screen width; others are center-cropped to the screen size.
	 */
	public Bitmap loadOrientedBitmap(Context context, String name, int width, int height)
	{
		// Names shorter than two characters return null without searching.
		if (name.length() >= 2)
		{
			if (width < height)
			{
				// Lets callers pass the landscape name on any orientation: "drops_on_glass_hor"
				// becomes "drops_on_glass_vert" when the size is taller than wide.
				name = name.replace("_hor", "_vert");
			}
			decodeOptions.inJustDecodeBounds = true;
			final Field[] ids = DrawableIds.class.getFields();
			for (int i = 0; i < ids.length; i++)
			{
				// Substring match plus the orientation filter. A square size satisfies neither
				// clause, so nothing matches and null is returned.
				if (ids[i].getName().contains(name)
						&& ((width > height && !ids[i].getName().contains("_vert"))
								|| (width < height && !ids[i].getName().contains("_hor"))))
				{
					// Read the bounds of the resource.
					resourceStream = context.getResources().openRawResource(context.getResources().getIdentifier(
							ids[i].getName(), "drawable", context.getPackageName()));
					BitmapFactory.decodeStream(resourceStream, null, decodeOptions);
					try
					{
						resourceStream.close();
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					float screenRatio = (float) width / height;

					// Retrieve the bitmap aspect ratio from its original resource.
					float bgRatio = (float) decodeOptions.outWidth / decodeOptions.outHeight;

					try
					{
						// Top and bottom layers are scaled to the full width with height width /
						// bgRatio and are not cropped.
						if (ids[i].getName().contains("_bottom") || ids[i].getName().contains("_top"))
						{
							return Bitmap.createScaledBitmap(
									BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
									width,
									(int) (width / bgRatio),
									true);
						}
						try
						{
							// Fills the target and crops the overflow to the centre. For example,
							// 1500x1000 onto 1080x1920 scales to 2880x1920 and crops from x =
							// (2880 - 1080) / 2 = 900, giving 1080x1920.
							return screenRatio > bgRatio
									? Bitmap.createBitmap(
											Bitmap.createScaledBitmap(
													BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
													width,
													(int) (width / bgRatio),
													true),
											0,
											(int) (width / bgRatio - height) / 2,
											width,
											height)
									: Bitmap.createBitmap(
											Bitmap.createScaledBitmap(
													BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
													(int) (height * bgRatio),
													height,
													true),
											(int) (height * bgRatio - width) / 2,
											0,
											width,
											height);
						}
						catch (OutOfMemoryError e)
						{
							try
							{
								// Same centre crop with filtering off, tried once after running
								// out of memory.
								return screenRatio > bgRatio
										? Bitmap.createBitmap(
												Bitmap.createScaledBitmap(
														BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
														width,
														(int) (width / bgRatio),
														false),
												0,
												(int) (width / bgRatio - height) / 2,
												width,
												height)
										: Bitmap.createBitmap(
												Bitmap.createScaledBitmap(
														BitmapFactory.decodeResource(context.getResources(), ids[i].getInt(ids[i])),
														(int) (height * bgRatio),
														height,
														false),
												(int) (bgRatio * height - width) / 2,
												0,
												width,
												height);
							}
							catch (IllegalAccessException e1)
							{
								e1.printStackTrace();
							}
							catch (IllegalArgumentException e1)
							{
								e1.printStackTrace();
							}
						}
					}
					catch (IllegalArgumentException e)
					{
						e.printStackTrace();
					}
					catch (IllegalAccessException e)
					{
						e.printStackTrace();
					}
				}
			}
			// Reached when no field matched or every matching decode hit a caught exception.
			return null;
		}
		return null;
	}

	/**
	 * Releases the sprite and background lists, the decode options and the sound pool.
	 */
	public void clear()
	{
		// Drops references to the sprite and background lists; sparkBitmaps, the config lists and
		// soundIds are left as they are.
		sprites = new ArrayList<Bitmap>();
		backgrounds = new ArrayList<Bitmap>();
		decodeOptions = new BitmapFactory.Options();
		if (soundPool != null)
		{
			soundPool.release();
		}
		// Left null after release, so code using soundPool needs loadAssets to run again first.
		soundPool = null;
		System.gc();

	}

}
