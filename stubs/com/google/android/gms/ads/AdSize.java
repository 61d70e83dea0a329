// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt: only the members the
// app calls, enough to let its ad code run. No ad is fetched or shown.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize SMART_BANNER = zza.zza(-1, -2, "smart_banner");

	AdSize(int width, int height, String sizeString)
	{
	}
}
