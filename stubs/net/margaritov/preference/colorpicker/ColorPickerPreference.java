// Small working replacement for the colour-picker library net.margaritov.preference.colorpicker,
// which no registry here serves, written from this app's callers. A click asks for the colour as
// #AARRGGBB or #RRGGBB text; an accepted pick is persisted as an int.
package net.margaritov.preference.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.widget.EditText;

public class ColorPickerPreference extends Preference implements DialogInterface.OnClickListener
{
	private EditText field;

	public ColorPickerPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onClick()
	{
		field = new EditText(getContext());
		field.setText(convertToARGB(getPersistedInt(Color.BLACK)));
		new AlertDialog.Builder(getContext())
				.setTitle(getTitle())
				.setView(field)
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		int color;
		try
		{
			color = Color.parseColor(field.getText().toString().trim());
		}
		catch (RuntimeException notAColor)
		{
			return;
		}
		if (callChangeListener(color))
			persistInt(color);
	}

	public static String convertToRGB(int color)
	{
		return String.format("#%06X", color & 0xFFFFFF);
	}

	public static String convertToARGB(int color)
	{
		return String.format("#%08X", color);
	}
}
