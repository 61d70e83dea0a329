package cyterex.warnasmaliconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private static MainActivity start()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static DrawerLayout drawer(MainActivity activity)
	{
		return (DrawerLayout) activity.findViewById(R.id.drawer);
	}

	@Test
	public void firstRunShowsHomePageAndOpensDrawerOnce()
	{
		MainActivity activity = start();
		PreferenceFragment home = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.mainfragment);
		assertTrue(home instanceof FragmentWarnaToSmali);
		assertNotNull(home.findPreference("pref_pick_color"));
		assertTrue(drawer(activity).isDrawerOpen(Gravity.START));
		PreferenceFragment menu = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.navigation_drawer_fragment);
		assertEquals(3, menu.getPreferenceScreen().getPreferenceCount());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_pertama_dijalankan", true));

		assertFalse(drawer(start()).isDrawerOpen(Gravity.START));
	}

	@Test
	public void loadedBannerIsAddedOnce()
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ShadowLooper.idleMainLooper();
		LinearLayout layout = (LinearLayout) controller.get().findViewById(R.id.mainLinearLayout);
		int banners = 0;
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof PublisherAdView)
				banners++;
		assertEquals(1, banners);
		controller.pause().resume().pause().stop().destroy();
	}
}
