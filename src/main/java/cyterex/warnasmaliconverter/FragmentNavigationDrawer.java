/*
 * Drawer menu built from the navigation_drawer preference XML, where each of three entries tells
 * the hosting MainActivity which page fragment to show. onCreate registers this fragment as the
 * click listener for all three. onPreferenceClick switches the page and then closes the drawer, so
 * the hosting activity must be a MainActivity.
 */
package cyterex.warnasmaliconverter;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

public class FragmentNavigationDrawer extends PreferenceFragment implements Preference.OnPreferenceClickListener
{
	private Preference prefWarnaToSmali;
	private Preference prefSmaliToWarna;
	private Preference prefAbout;
	/**
	 * Looked up on the first click and cached, since the activity is needed only once a preference
	 * is tapped.
	 */
	private MainActivity activity;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//menambahkan xml
		this.addPreferencesFromResource(R.xml.navigation_drawer);
		
		//warna to smali
		prefWarnaToSmali = findPreference("pref_warna_to_smali");
		prefWarnaToSmali.setOnPreferenceClickListener(this);

		//smali to warna
		prefSmaliToWarna = findPreference("pref_smali_to_color");
		prefSmaliToWarna.setOnPreferenceClickListener(this);

		//about
		prefAbout = findPreference("pref_about_cyterex");
		prefAbout.setOnPreferenceClickListener(this);

	}

	@Override
	public boolean onPreferenceClick(Preference pref)
	{
		
		//dapatkan aktifitas
		if(activity==null)
			activity=(MainActivity)getActivity();

		//warna to smali / smali to warna
		if(pref.equals(prefWarnaToSmali))
			activity.tampilkanFragmentWarnaToSmali();
		else if(pref.equals(prefSmaliToWarna))
			activity.tampilkanFragmentSmaliToWarna();
		
		//about
		else if(pref.equals(prefAbout))
			activity.tampilkanFragmentAbout();
		
		//tutup drawernya
		activity.tutupDrawer();
		
		return true;
	}
	
}
