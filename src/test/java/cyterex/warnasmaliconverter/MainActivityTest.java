/*
 * Robolectric tests that drive MainActivity through the Ui helpers and check the navigation
 * drawer, the home and drawer preference pages, the ad banner, back-key handling and the
 * about-page links. Each test launches a fresh activity and acts through clicks or activity
 * callbacks. It then idles the main looper, so posted work and drawer movement finish before state
 * is read back from views, fragments, shared preferences or started intents.
 */
package cyterex.warnasmaliconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * Reads the drawer's state on the start edge; callers idle first, since the drawer moves only
	 * as Ui.idle steps its scroll.
	 */
	private static boolean drawerOpen(MainActivity activity)
	{
		return ((DrawerLayout) activity.findViewById(R.id.drawer)).isDrawerOpen(Gravity.START);
	}

	/**
	 * The drawer's own preference page, whose rows switch the page shown in the main fragment.
	 */
	private static PreferenceFragment menu(MainActivity activity)
	{
		return Ui.page(activity, R.id.navigation_drawer_fragment);
	}

	@Test
	public void firstRunShowsHomePageAndOpensDrawerOnce()
	{
		// Preferences start empty here, so this launch is a first run: it must leave the drawer
		// open and write pref_pertama_dijalankan as false.
		MainActivity activity = Ui.start();
		PreferenceFragment home = Ui.page(activity, R.id.mainfragment);
		assertTrue(home instanceof FragmentWarnaToSmali);
		assertNotNull(home.findPreference("pref_pick_color"));
		assertTrue(drawerOpen(activity));
		// The drawer menu holds exactly three rows, matching the three keys clicked in the other
		// tests.
		assertEquals(3, menu(activity).getPreferenceScreen().getPreferenceCount());
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_pertama_dijalankan", true));
		// The toolbar is painted with the floating-material light colour resource, read back from
		// its ColorDrawable.
		assertEquals(activity.getResources().getColor(R.color.background_floating_material_light),
				((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());

		// A second launch shares the preferences written above, so the flag is now false and the
		// drawer stays closed.
		assertFalse(drawerOpen(Ui.start()));
	}

	@Test
	public void loadedBannerIsAddedOnce()
	{
		// Built by hand rather than through Ui.start, so the controller stays at hand to drive the
		// later lifecycle steps.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The stub banner reports onAdLoaded by posting to the main looper, so the load reaches
		// the activity only after this idle.
		Ui.idle(controller.get());
		LinearLayout layout = (LinearLayout) controller.get().findViewById(R.id.mainLinearLayout);
		int banners = 0;
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof PublisherAdView)
				banners++;
		// Exactly one banner: a second load callback or a re-added view would raise the count.
		assertEquals(1, banners);
		// Runs the activity with its banner through pause, resume, stop and destroy; the test
		// fails if any of these calls throws.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void navigationIconAndMenuKeyToggleDrawer()
	{
		MainActivity activity = Ui.start();
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		// The navigation icon is the toolbar's ImageButton child; clicking it while the first-run
		// drawer is open closes the drawer.
		for (int i = 0; i < toolbar.getChildCount(); i++)
			if (toolbar.getChildAt(i) instanceof ImageButton)
				toolbar.getChildAt(i).performClick();
		Ui.idle(activity);
		assertFalse(drawerOpen(activity));

		// The menu key reaches the activity as onMenuOpened, which returns false so no options
		// menu appears, and each call flips the drawer.
		assertFalse(activity.onMenuOpened(0, null));
		Ui.idle(activity);
		assertTrue(drawerOpen(activity));
		activity.onMenuOpened(0, null);
		Ui.idle(activity);
		assertFalse(drawerOpen(activity));
	}

	@Test
	public void drawerEntriesShowTheirPagesAndCloseDrawer()
	{
		// Each drawer row replaces the fragment in R.id.mainfragment and closes the drawer after
		// the click.
		MainActivity activity = Ui.start();
		Ui.click(menu(activity), "pref_smali_to_color");
		assertTrue(Ui.page(activity, R.id.mainfragment) instanceof FragmentSmaliToWarna);
		assertFalse(drawerOpen(activity));

		Ui.click(menu(activity), "pref_about_cyterex");
		assertTrue(Ui.page(activity, R.id.mainfragment) instanceof FragmentAbout);

		Ui.click(menu(activity), "pref_warna_to_smali");
		assertTrue(Ui.page(activity, R.id.mainfragment) instanceof FragmentWarnaToSmali);
	}

	@Test
	public void backClosesDrawerThenGoesHomeThenLeaves()
	{
		MainActivity activity = Ui.start();
		Ui.click(menu(activity), "pref_about_cyterex");
		// Opens the drawer over the about page to set up the three back-key steps.
		activity.bukaDrawer();
		Ui.idle(activity);

		// The first back press only closes the open drawer and leaves the page as it was.
		activity.onBackPressed();
		Ui.idle(activity);
		assertFalse(drawerOpen(activity));
		assertTrue(Ui.page(activity, R.id.mainfragment) instanceof FragmentAbout);

		// From a page other than home, back returns to the warna-to-smali page without finishing.
		activity.onBackPressed();
		Ui.idle(activity);
		assertTrue(Ui.page(activity, R.id.mainfragment) instanceof FragmentWarnaToSmali);
		assertFalse(activity.isFinishing());

		// On the home page with the drawer closed, back finishes the activity; finishing is set at
		// once, so no idle is needed.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aboutLinksOpenTheirUrls()
	{
		MainActivity activity = Ui.start();
		Ui.click(menu(activity), "pref_about_cyterex");
		PreferenceFragment about = Ui.page(activity, R.id.mainfragment);

		// Each link row starts an ACTION_VIEW intent; the shadow keeps started activities in
		// order, so each getNextStartedActivity reads the intent from the click just before it.
		Ui.click(about, "pref_facebook_link");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://m.facebook.com/example.profile", intent.getDataString());

		Ui.click(about, "pref_cek_update");
		assertEquals("http://blog.example/2015/10/color-smali-converter-apk.html",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
