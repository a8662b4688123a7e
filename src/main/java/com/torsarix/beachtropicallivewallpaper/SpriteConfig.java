/*
 * Holds one sprite's values, which a name parser fills through setters and drawing code reads
 * back. A fresh instance has one frame, ten percent height and the origin as position. So a sprite
 * whose name sets nothing draws its whole bitmap as a single frame at the top left.
 */
package com.torsarix.beachtropicallivewallpaper;

import android.graphics.Point;

/**
 * Settings of a sprite or spark, parsed from the tags of its resource name.
 */
public class SpriteConfig
{

	/**
	 * Number of frames side by side in the bitmap; one when the name gives none.
	 */
	private int frameCount = 1;

	/**
	 * Height in percent of the background height.
	 */
	private int heightPercent = 10;

	/**
	 * Position of the sprite on the screen.
	 */
	private Point position = new Point(0, 0);

	/**
	 * Whether the name carries the tr tag.
	 */
	private boolean tr;

	/**
	 * Duration in milliseconds.
	 */
	private int duration;

	/**
	 * Gravity in pixels, negative upwards.
	 */
	private int gravity;

	/**
	 * Wind in pixels, negative leftwards.
	 */
	private int wind;

	/**
	 * Kind of particle.
	 */
	private ParticleType particleType;

	/**
	 * Kind of motion.
	 */
	private MotionType motionType;

	/**
	 * Returns the number of frames.
	 */
	public int getFrameCount()
	{
		return frameCount;
	}

	/**
	 * Sets the number of frames.
	 */
	public void setFrameCount(int frameCount)
	{
		this.frameCount = frameCount;
	}

	/**
	 * Returns the height in percent of the background height.
	 */
	public int getHeightPercent()
	{
		return heightPercent;
	}

	/**
	 * Sets the height in percent of the background height.
	 */
	public void setHeightPercent(int heightPercent)
	{
		this.heightPercent = heightPercent;
	}

	/**
	 * Returns the position on the screen.
	 */
	public Point getPosition()
	{
		// Returns the stored Point itself, not a copy, so changing its x or y moves the sprite.
		return position;
	}

	/**
	 * Sets the position on the screen.
	 */
	public void setPosition(Point position)
	{
		// Keeps the given reference, so later changes to that Point by the caller show here.
		this.position = position;
	}

	/**
	 * Sets whether the name carries the tr tag.
	 */
	public void setTr(boolean tr)
	{
		this.tr = tr;
	}

	/**
	 * Sets the duration in milliseconds.
	 */
	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	/**
	 * Sets the gravity in pixels.
	 */
	public void setGravity(int gravity)
	{
		this.gravity = gravity;
	}

	/**
	 * Sets the wind in pixels.
	 */
	public void setWind(int wind)
	{
		this.wind = wind;
	}

	/**
	 * Sets the kind of particle.
	 */
	public void setParticleType(ParticleType particleType)
	{
		this.particleType = particleType;
	}

	/**
	 * Sets the kind of motion.
	 */
	public void setMotionType(MotionType motionType)
	{
		this.motionType = motionType;
	}
}
