/*
 * Enumerates the particle kinds that a SpriteConfig can store; the constants have no fields or
 * behaviour of their own.
 */
package com.torsarix.beachtropicallivewallpaper;

/**
 * Kinds of particle that a sprite or spark name can select with a tag.
 */
public enum ParticleType
{
	FIREFLY, STAR, BUTTERFLY, BUBBLE, LEAF, CLOUD, FISH, BIRD, DIAMOND, FLOWER, HEART, SNOW, COFFEE, NUT, RAIN,
	SNOWFALL, PUMPKIN, METEOR, STATIC
}
