/*
 * Displays a preference screen inflated from the smali_to_warna XML resource; it adds no listeners
 * or state.
 */
package cyterex.warnasmaliconverter;

import android.os.Bundle;
import android.preference.PreferenceFragment;

public class FragmentSmaliToWarna extends PreferenceFragment
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//menambahkan xml
		this.addPreferencesFromResource(R.xml.smali_to_warna);

	}
	
}
