package cyterex.warnasmaliconverter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v4.widget.DrawerLayout;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;

/** Drives MainActivity as a user does: launch, wait, click a preference row. */
final class Ui
{
	static MainActivity start()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(activity);
		return activity;
	}

	/**
	 * Runs a second of what is posted to the main looper. Robolectric draws no frames, so each
	 * frame's scroll step that a draw would take is taken here: it moves the drawer.
	 */
	static void idle(MainActivity activity)
	{
		DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer);
		for (int frame = 0; frame < 60; frame++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
			drawer.computeScroll();
		}
	}

	static PreferenceFragment page(MainActivity activity, int id)
	{
		return (PreferenceFragment) activity.getFragmentManager().findFragmentById(id);
	}

	static void click(PreferenceFragment fragment, String key)
	{
		Preference preference = fragment.findPreference(key);
		ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == preference)
				list.performItemClick(null, i, i);
		idle((MainActivity) fragment.getActivity());
	}
}
