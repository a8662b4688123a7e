/*
 * Enumerates the motion kinds that a SpriteConfig can store; the constants carry no behaviour
 * here.
 */
package com.torsarix.beachtropicallivewallpaper;

/**
 * Kinds of motion that a sprite or spark name can select with a tag.
 */
public enum MotionType
{
	ROTATE, PENDULUM, SCALE, PRESS
}
