/*
 * Custom preference row showing the picked color as signed hex, drawn in that color, with a copy
 * button. On bind it reads the saved pref_pick_color value and publishes its TextView through a
 * static field, which FragmentWarnaToSmali updates directly when the color changes.
 */
package cyterex.warnasmaliconverter;

import android.content.Context;
import android.graphics.Color;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class PreferenceHasilWarnaSmali extends Preference
{
	private View tombol;
	public static TextView textView;
	
	public PreferenceHasilWarnaSmali(Context context)
	{
        super(context);
    }

    public PreferenceHasilWarnaSmali(Context context, AttributeSet attrs)
	{
        super(context, attrs);
    }

    public PreferenceHasilWarnaSmali(Context context, AttributeSet attrs, int defaultStyle)
	{
        super(context, attrs, defaultStyle);
    }

    @Override
    protected View onCreateView(ViewGroup parent)
	{
        LayoutInflater i = LayoutInflater.from(parent.getContext());
        return i.inflate(R.layout.pref_hasil_warna_smali, parent, false);
    }

    @Override
    protected void onBindView(View view)
	{
        super.onBindView(view);
		tombol = view.findViewById(R.id.pref_hasil_warna_smali_Button);
		textView = (TextView)view.findViewById(R.id.pref_hasil_warna_smali_TextView);
		// Falls back to opaque black when no color is saved, which shows as "-0x1000000".
		int value=PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_pick_color",Color.BLACK);
		textView.setTextColor(value);
		textView.setText(Alat.dec2hex(value));
		tombol.setOnClickListener(new CopyClickListener());
    }

	class CopyClickListener implements View.OnClickListener
	{
        @Override
        public void onClick(View v)
        {
            // Copies whatever the shared TextView holds at click time, so a color change made
            // after binding is the one copied.
            if(Alat.copyToClipboard(getContext(),textView.getText().toString()))
                Toast.makeText(getContext(),textView.getText().toString() + "\n" + "copied", 500).show();
        }
	}
}
