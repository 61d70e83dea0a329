/*
 * Builds an AdSize with zero width and height, keeping only the given string.
 */
package com.google.android.gms.ads;

public final class zza
{
	public static AdSize zza(int width, int height, String sizeString)
	{
		return new AdSize(0, 0, sizeString);
	}
}
