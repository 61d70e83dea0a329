/*
 * Robolectric tests for the smali-to-colour page. A smali integer literal typed in the page's
 * field is converted by the button or by the keyboard's Done action. The result is shown as
 * #RRGGBB and #AARRGGBB text tinted with the colour, and the typed text is kept in shared
 * preferences. Results are read from the static text views of PreferenceHasilWarnaRgbArgb, and
 * each helper reopens the page through the drawer first.
 */
package cyterex.warnasmaliconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmaliToWarnaTest
{
	/**
	 * Set by each test before the helpers below are used.
	 */
	private MainActivity activity;

	/**
	 * Clicks the drawer row each time, so the field returned belongs to the page now shown.
	 */
	private EditText openPage()
	{
		Ui.click(Ui.page(activity, R.id.navigation_drawer_fragment), "pref_smali_to_color");
		return (EditText) activity.findViewById(R.id.pref_masukan_warna_smali_EditText);
	}

	private void convert(String smali)
	{
		openPage().setText(smali);
		activity.findViewById(R.id.pref_masukan_warna_smali_Button).performClick();
	}

	private static void assertShown(String rgb, String argb, int color)
	{
		// Both result texts are tinted with the converted colour itself, or with red when the
		// input holds no value.
		for (TextView text : new TextView[] {PreferenceHasilWarnaRgbArgb.textRgb, PreferenceHasilWarnaRgbArgb.textArgb})
			assertEquals(color, text.getCurrentTextColor());
		assertEquals(rgb, PreferenceHasilWarnaRgbArgb.textRgb.getText().toString());
		assertEquals(argb, PreferenceHasilWarnaRgbArgb.textArgb.getText().toString());
	}

	private String stored()
	{
		return PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_masukan_warna_smali", null);
	}

	@Test
	public void smaliConvertsByButtonAndDoneAndAgainWhenPageReturns()
	{
		activity = Ui.start();
		// The literal is the signed hex of an ARGB int: 0xFF00FF00 is -16711936, which is
		// -0xff0100, so green shows as #00FF00 with alpha FF.
		convert("-0xff0100");
		assertShown("#00FF00", "#FF00FF00", 0xFF00FF00);
		assertEquals("-0xff0100", stored());

		EditText field = openPage();
		field.setText("0x7f0000ff");
		shadowOf(activity).setCurrentFocus(field); // Robolectric's activity reports the focus it is told
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(field, 0);
		// Done converts just as the button does, and it also hides the soft keyboard that
		// showSoftInput raised.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertShown("#0000FF", "#7F0000FF", 0x7F0000FF);
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
		assertEquals("0x7f0000ff", stored());

		// Leaving and returning rebuilds the page from the stored text, which is converted again
		// when shown.
		Ui.click(Ui.page(activity, R.id.navigation_drawer_fragment), "pref_warna_to_smali");
		assertEquals("0x7f0000ff", openPage().getText().toString());
		assertShown("#0000FF", "#7F0000FF", 0x7F0000FF);
	}

	@Test
	public void inputWithoutHexShowsRedQuestionMarkAndRefusedInputChangesNothing()
	{
		activity = Ui.start();
		// Text with no hex number shows a red question mark, yet the raw text is still stored.
		convert("abc");
		assertShown("?", "?", 0xFFFF0000);
		assertEquals("abc", stored());

		convert("-0xff0100");
		// This second input is refused: the display and the stored text keep the previous result.
		convert("0xff00ff00");
		assertShown("#00FF00", "#FF00FF00", 0xFF00FF00);
		assertEquals("-0xff0100", stored());
	}

	@Test
	public void copyButtonsCopyTheirOwnResult()
	{
		activity = Ui.start();
		convert("0x7f0000ff");
		// Each copy button copies its own result and toasts that text followed by a newline and
		// copied.
		activity.findViewById(R.id.pref_hasil_warna_rgb_Button).performClick();
		assertEquals("#0000FF", Alat.readFromClipboard(activity));
		assertEquals("#0000FF\ncopied", ShadowToast.getTextOfLatestToast());

		activity.findViewById(R.id.pref_hasil_warna_argb_Button).performClick();
		assertEquals("#7F0000FF", Alat.readFromClipboard(activity));
		assertTrue(ShadowToast.showedToast("#7F0000FF\ncopied"));
	}
}
