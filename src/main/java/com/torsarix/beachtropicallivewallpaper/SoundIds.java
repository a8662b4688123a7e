/*
 * Sound resource identifiers; loadAssets reflects over every field here and loads each into its
 * sound pool.
 */
package com.torsarix.beachtropicallivewallpaper;

/**
 * Contains generated identifiers for sound resources.
 */
public final class SoundIds {
	
public static final int sea_sound_1=0x7f050000;
public static final int sea_sound_2=0x7f050001;
public static final int sea_sound_4=0x7f050002;
public static final int sea_sound_7=0x7f050003;
}
