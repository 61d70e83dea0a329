// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt: only the members the
// app calls, enough to let its ad code run. A load counts as loaded; show() shows nothing.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

public final class PublisherInterstitialAd
{
	private boolean loaded;

	public PublisherInterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(PublisherAdRequest request)
	{
		loaded = true;
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
	}
}
