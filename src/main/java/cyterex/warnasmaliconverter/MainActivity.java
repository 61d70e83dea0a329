/*
 * Hosts three pages in one fragment container under a toolbar with a left navigation drawer, plus
 * a banner and an interstitial ad. onCreate builds the three fragments once, shows the
 * color-to-smali page, opens the drawer on first launch and starts both ad loads with one shared
 * request. The drawer fragment calls the tampilkan methods, and halamanSatu lets Back return to
 * the first page before leaving. The banner joins the layout only after it loads and follows the
 * activity's pause, resume and destroy.
 */
package cyterex.warnasmaliconverter;

import adrt.ADRTLogCatReader;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class MainActivity extends AppCompatActivity 
{
    private FragmentManager fm;
	private DrawerLayout drawer;
    private FragmentTransaction ft;
    private Fragment fragmentWarnaToSmali, fragmentSmaliToWarna,fragmentAbout;
	private Toolbar toolbar;
	/**
	 * True only while the color-to-smali page is showing; each page method sets it.
	 */
	private boolean halamanSatu=true;
	private PublisherInterstitialAd interstitialAd;
    private PublisherAdView adview;
    private LinearLayout linearLayout;
    private PublisherAdRequest adRequest=null;
    /**
     * Guards against adding the banner to the layout more than once.
     */
    private boolean adviewDitambahkan=false;
    /**
     * Key of the boolean marking an earlier launch; an absent value means this is the first
     * launch.
     */
    private static final String PREF_PERTAMA_DIJALANKAN ="pref_pertama_dijalankan";

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		ADRTLogCatReader.onContext(this,"com.aide.ui");
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

		//initialisasi toolbar
		toolbar=(Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
		toolbar.setBackgroundColor(getResources().getColor(R.color.background_floating_material_light));
		// The navigation icon toggles the drawer instead of acting as up navigation.
		toolbar.setNavigationOnClickListener(new DrawerToggleListener());

		//initialisasi fragmentmanager
		fm=getFragmentManager();
		//warna to smali
		fragmentWarnaToSmali = new FragmentWarnaToSmali();

		//smali to warna
		fragmentSmaliToWarna = new FragmentSmaliToWarna();

		//about
		fragmentAbout = new FragmentAbout();

		//halaman satu
		tampilkanFragmentWarnaToSmali();
		
		//inisialisasi drawer
		drawer=(DrawerLayout)findViewById(R.id.drawer);
		
		//cek pertama dijalankan
		cekPertamaDijalankan();

        linearLayout = (LinearLayout) this.findViewById(R.id.mainLinearLayout);
        // One request object is reused for both the interstitial and the banner.
        adRequest = new PublisherAdRequest.Builder().build();

		//intersitis ads
        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId ("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(adRequest);
        
		//ad view
        adview = new PublisherAdView(this);
        adview.setAdSizes(AdSize.SMART_BANNER);
        adview.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The banner is not in the layout yet; the listener inserts it once an ad has loaded.
        adview.setAdListener(new AdLoadedListener());
		adview.loadAd(adRequest);
		
	}

    //cek pertama dijalankan, kalau pertama kali maka drawer langsung tampil
    private void cekPertamaDijalankan()
    {
        // Runs after drawer is assigned in onCreate because it may call bukaDrawer. The flag
        // defaults to true and is written false with a synchronous commit, so the drawer opens
        // only on the first run.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (prefs.getBoolean(PREF_PERTAMA_DIJALANKAN, true))
        {
            //first launch
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREF_PERTAMA_DIJALANKAN, false);
            editor.commit();
            bukaDrawer();	
        }
    }

	
	//drawer toggle listener
	class DrawerToggleListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if(drawer.isDrawerOpen(Gravity.START))
				drawer.closeDrawer(Gravity.START);
			else
				drawer.openDrawer(Gravity.START);
		}
	}
	
	//tutup drawer navigasi
    public void tutupDrawer()
    {
        drawer.closeDrawer(Gravity.START);
    }

	//buka drawer navigasi
    public void bukaDrawer()
    {
        drawer.openDrawer(Gravity.START);
    }
	
	//tampilkan fragment warna to smali
	public void tampilkanFragmentWarnaToSmali()
	{
		// The same fragment instances are reused on every switch. replace swaps whatever fills the
		// container, and no back-stack entry is added, so onBackPressed handles Back.
		ft = fm.beginTransaction();
		ft.replace(R.id.mainfragment, fragmentWarnaToSmali);
		ft.commit();
		halamanSatu=true;
	}

	//tampilkan fragment smali to warna
	public void tampilkanFragmentSmaliToWarna()
	{
		ft = fm.beginTransaction();
		ft.replace(R.id.mainfragment, fragmentSmaliToWarna);
		ft.commit();
		halamanSatu=false;
	}

	//tampilkan fragment about
	public void tampilkanFragmentAbout()
	{
		ft = fm.beginTransaction();
		ft.replace(R.id.mainfragment, fragmentAbout);
		ft.commit();
		halamanSatu=false;
	}
	
	//tombol menu: buka/tutup drawer
	@Override
	public boolean onMenuOpened(int featureId, Menu menu)
	{
        if(drawer.isDrawerOpen(Gravity.START))
            tutupDrawer();
        else
            bukaDrawer();
        
        // Returning false keeps the options menu from being displayed, so the menu key only
        // toggles the drawer.
        return false;
	}
	
	//ketika tombol back
	@Override
	public void onBackPressed()
	{
		// Back first closes an open drawer, then brings any other page back to the first one, and
		// leaves the activity only from the first page.
		if(drawer.isDrawerOpen(Gravity.START))
			tutupDrawer();
		else if(!halamanSatu)
			tampilkanFragmentWarnaToSmali();
		else
			super.onBackPressed();
	}

	//class listener untuk ketika ad view loaded
	class AdLoadedListener extends AdListener
	{
		@Override
		public void onAdLoaded()
		{
			// onAdLoaded can fire again when the ad refreshes. Adding the same view a second time
			// would throw, because it already has a parent.
			if(!adviewDitambahkan)
			{
				adviewDitambahkan=true;
				linearLayout.addView(adview,
										   new LinearLayout.LayoutParams(
										   		LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
	}

    
	@Override
	protected void onDestroy()
    {
        // The interstitial is shown only if it finished loading, then the banner is released
        // before the superclass teardown.
        if (interstitialAd != null && interstitialAd.isLoaded())
            interstitialAd.show();
		if (adview != null)
			adview.destroy();
            
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		if (adview != null)
			adview.pause();
            
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (adview != null)
			adview.resume();
	}

	
}
