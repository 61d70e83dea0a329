/*
 * Custom preference row showing RGB and ARGB results, each with a button that copies its text to
 * the clipboard. onCreateView inflates the row layout. onBindView stores the two TextViews in
 * static fields and makes this preference the listener of both buttons. onClick picks the text by
 * button id. Because the fields are static, they hold the views of the row bound most recently,
 * whichever instance is clicked.
 */
package cyterex.warnasmaliconverter;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class PreferenceHasilWarnaRgbArgb extends Preference implements View.OnClickListener
{
    /**
     * Filled from getContext on the first click and reused afterwards.
     */
    private Context c;
    public static TextView textRgb;
    public static TextView textArgb;
    
	public PreferenceHasilWarnaRgbArgb(Context context)
	{
        super(context);
    }

    public PreferenceHasilWarnaRgbArgb(Context context, AttributeSet attrs)
	{
        super(context, attrs);
    }

    public PreferenceHasilWarnaRgbArgb(Context context, AttributeSet attrs, int defaultStyle)
	{
        super(context, attrs, defaultStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent)
	{
        LayoutInflater i = LayoutInflater.from(parent.getContext());
        return i.inflate(R.layout.pref_hasil_warna_rgb_argb, parent, false);
    }

    @Override
    protected void onBindView(View view)
	{
        super.onBindView(view);
        //inisialisasi
        textRgb=(TextView)view.findViewById(R.id.pref_hasil_warna_rgb_TextView);
        textArgb=(TextView)view.findViewById(R.id.pref_hasil_warna_argb_TextView);
   		//ambil tombol
        view.findViewById(R.id.pref_hasil_warna_rgb_Button).setOnClickListener(this);
   		view.findViewById(R.id.pref_hasil_warna_argb_Button).setOnClickListener(this);
    }

	@Override
	public void onClick(View v)
	{
		//mendapatkan konteks dari preference
        if(null==c)
			c=getContext();
		
		//mendapatkan teks dari textview
		String text="";
		// An id matching neither button leaves the text empty, and empty text is never copied. The
		// toast appears only when copyToClipboard reports success.
		switch(v.getId())
        {
			case R.id.pref_hasil_warna_rgb_Button:
                text=textRgb.getText().toString();
                break;
            case R.id.pref_hasil_warna_argb_Button:
                text=textArgb.getText().toString();
				break;
		}
		
		//copy teks ke clipboard
		if(text!=null && !text.isEmpty() && text.length()>=1)
			if(Alat.copyToClipboard(c,text))
				Toast.makeText(c, text + "\n" + "copied", 500).show();
                
	}

}
