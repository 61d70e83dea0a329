/*
 * About screen inflated from the about preference XML, where two link entries open a web page in
 * the browser when tapped. onCreate makes this fragment the click listener of both, and
 * onPreferenceClick maps the tapped one to its URL.
 */
package cyterex.warnasmaliconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

public class FragmentAbout extends PreferenceFragment implements Preference.OnPreferenceClickListener
{
	private Preference prefFbLink;
	private Preference prefBlogLink;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//menambahkan xml
		this.addPreferencesFromResource(R.xml.about);

		//inisialisai
		prefFbLink = findPreference("pref_facebook_link");
		// findPreference returns null for a key absent from the XML, so these keys must match the
		// resource before the listener can be set.
		prefFbLink.setOnPreferenceClickListener(this);
		prefBlogLink = findPreference("pref_cek_update");
		prefBlogLink.setOnPreferenceClickListener(this);

	}

	@Override
	public boolean onPreferenceClick(Preference preference)
	{
		//deklarasi
		String url=null;

		//fb link
		if (preference.equals(prefFbLink))
			url = "http://m.facebook.com/example.profile";
		else if (preference.equals(prefBlogLink))
			url = "http://blog.example/2015/10/color-smali-converter-apk.html";

		//jika url tidak null maka buka browser
		if (url != null)
		{
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			getActivity().startActivity(i);
		}
		// Every click is reported as handled, including one that matched no link.
		return true;
	}
}
