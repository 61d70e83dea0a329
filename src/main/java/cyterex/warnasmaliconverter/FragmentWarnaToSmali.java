/*
 * Color-to-smali page: when the color picker changes, the new color int is converted to signed hex
 * and shown, drawn in that color, in the result preference's shared TextView.
 */
package cyterex.warnasmaliconverter;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

public class FragmentWarnaToSmali extends PreferenceFragment implements Preference.OnPreferenceChangeListener
{
	private Preference prefPickWarna;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//menambahkan xml
		this.addPreferencesFromResource(R.xml.warna_to_smali);

		//inisialisasi
		prefPickWarna = findPreference("pref_pick_color");
		prefPickWarna.setOnPreferenceChangeListener(this);

	}

	@Override
	public boolean onPreferenceChange(Preference pref, Object newVal)
	{
		if(pref.equals(prefPickWarna))
		{
			// The shared view is null until the result row is bound. Returning true still lets the
			// value be stored, and the row reads it when it binds.
			if(null != PreferenceHasilWarnaSmali.textView)
			{
				int warna = Integer.valueOf(String.valueOf(newVal));
				String hasil = Alat.dec2hex(warna);
				PreferenceHasilWarnaSmali.textView.setText(hasil);
				PreferenceHasilWarnaSmali.textView.setTextColor(warna);
			}
		}
		return true;
	}
}
