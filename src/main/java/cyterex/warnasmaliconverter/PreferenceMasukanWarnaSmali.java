/*
 * Shows a preference row that takes a smali-style hex color literal and decodes it to an int. It
 * writes that color's RGB and ARGB text into the static text views of PreferenceHasilWarnaRgbArgb,
 * colored with the same int. The typed text is saved under the preference key only when a
 * conversion succeeds, either through the keyboard Done action or the button. On bind, a stored
 * value is restored and converted again after a delay. convert() depends on onCreateView having
 * set textViewInput first, and on the result views already existing.
 */
package cyterex.warnasmaliconverter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import net.margaritov.preference.colorpicker.ColorPickerPreference;

public class PreferenceMasukanWarnaSmali extends Preference {
    
    /**
     * Set by onCreateView and read by convert and both handlers, so the view must be created
     * before any of them run.
     */
    private TextView textViewInput;

    public PreferenceMasukanWarnaSmali(Context context) {
        super(context);
    }
    
    public PreferenceMasukanWarnaSmali(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PreferenceMasukanWarnaSmali(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected View onCreateView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.pref_masukan_warna_smali, parent, false);
        textViewInput = (TextView) layout.findViewById(R.id.pref_masukan_warna_smali_EditText);
        textViewInput.setOnEditorActionListener(new EditorActionHandler());
        View button = layout.findViewById(R.id.pref_masukan_warna_smali_Button);
        button.setOnClickListener(new ButtonClickHandler());
        return layout;
    }
    
    @Override
    protected void onBindView(View view) {
        // A missing value yields the empty string, which skips both restoring and converting.
        final String warnaSmali = getSharedPreferences().getString(getKey(), "");
        
        if(!warnaSmali.isEmpty()) {
            textViewInput.setText(warnaSmali);
            Handler h = new Handler();
            // Handler() binds to the calling thread's looper, so convert runs there about 500 ms
            // later, and its result is ignored.
            h.postDelayed(new ConvertRunnable(), 500);
        }
        
        super.onBindView(view);
    }
    
    private boolean convert() {
        boolean berhasil;
        try {
            String warnaSmali = textViewInput.getText().toString();
            String warnaRgb = "?"; 
            String warnaArgb = "?";
            int intColor = Color.RED;
            // Only text longer than two characters that contains "0x" is decoded; anything else
            // keeps "?" and red, and still counts as success.
            if (warnaSmali != null && !warnaSmali.isEmpty() && warnaSmali.length() > 2 && warnaSmali.contains("0x")) {
                // Integer.decode accepts a sign, so "-0x10000" gives -65536, whose bits are
                // 0xFFFF0000, opaque red; "0xFFFF0000" exceeds int range and throws
                // NumberFormatException, which is caught below.
                intColor = Integer.decode(warnaSmali);
                warnaRgb = ColorPickerPreference.convertToRGB(intColor);
                warnaArgb = ColorPickerPreference.convertToARGB(intColor);
            }
            
            PreferenceHasilWarnaRgbArgb.textRgb.setTextColor(intColor);
            PreferenceHasilWarnaRgbArgb.textArgb.setTextColor(intColor);
            PreferenceHasilWarnaRgbArgb.textRgb.setText(warnaRgb);
            PreferenceHasilWarnaRgbArgb.textArgb.setText(warnaArgb);
            berhasil = true;
        }
        catch (Exception e) {
            // Any failure, including unset result views, is logged and reported as false so that
            // callers skip saving.
            Log.e(PreferenceHasilWarnaSmali.class.getName(), e.getMessage());
            berhasil = false;
        }
        return berhasil;
    }
    
    class EditorActionHandler implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (convert()) {
                    SharedPreferences.Editor edit = getSharedPreferences().edit();
                    edit.putString(getKey(), textViewInput.getText().toString());
                    edit.commit();
                }
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(((Activity)getContext()).getCurrentFocus().getWindowToken(), 0);
            }
            // Returns true for every action id, so the event is consumed even when it is not Done.
            return true;
        }
    }
    
    class ButtonClickHandler implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Skips conversion entirely while either result view is still unset.
            if(PreferenceHasilWarnaRgbArgb.textRgb != null && PreferenceHasilWarnaRgbArgb.textArgb != null) {
                if (convert()) {
                    SharedPreferences.Editor edit = getSharedPreferences().edit();
                    edit.putString(getKey(), textViewInput.getText().toString());
                    edit.commit();
                }
            }
        }
    }
    
    class ConvertRunnable implements Runnable {
        @Override
        public void run() {
            convert();
        }
    }
    
}
