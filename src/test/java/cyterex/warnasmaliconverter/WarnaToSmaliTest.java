/*
 * Robolectric tests for the colour-to-smali home page and for the clipboard reader. A colour is
 * picked through the ColorPickerPreference dialog, and the page shows its smali int literal in
 * text tinted with that colour. The pick is persisted under pref_pick_color and shown again on the
 * next start. The copy button puts the shown literal on the clipboard. Alat.readFromClipboard is
 * checked against plain text, a content URI served by TextProvider, a URI with no provider and an
 * intent.
 */
package cyterex.warnasmaliconverter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WarnaToSmaliTest
{
	/**
	 * Clicks the picker row, types into the dialog's EditText and presses OK, then idles so the
	 * page shows the new result.
	 */
	private static void pick(MainActivity activity, String entry)
	{
		Ui.click(Ui.page(activity, R.id.mainfragment), "pref_pick_color");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(entry);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Ui.idle(activity);
	}

	/**
	 * Reads the result row through the static text view that PreferenceHasilWarnaSmali holds.
	 */
	private static void assertShown(String smali, int color)
	{
		assertEquals(smali, PreferenceHasilWarnaSmali.textView.getText().toString());
		assertEquals(color, PreferenceHasilWarnaSmali.textView.getCurrentTextColor());
	}

	@Test
	public void pickedColorShowsItsSmaliAndIsKeptForNextStart()
	{
		MainActivity activity = Ui.start();
		// With nothing picked yet the page shows black: 0xFF000000 as a signed int is -16777216,
		// written -0x1000000.
		assertShown("-0x1000000", 0xFF000000);

		pick(activity, "#FF00FF00");
		assertShown("-0xff0100", 0xFF00FF00);
		// A colour whose alpha is below 0x80 is a positive int, so its literal keeps the plain hex
		// digits in lower case.
		pick(activity, "#7F123456");
		assertShown("0x7f123456", 0x7F123456);
		// Both entries make Color.parseColor throw, so the picker returns before persisting, and
		// the previous pick stays shown and stored.
		pick(activity, "");
		pick(activity, "zz");
		assertShown("0x7f123456", 0x7F123456);
		assertEquals(0x7F123456, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_pick_color", 0));

		// A new launch reads the persisted int back, so the home page starts on the last accepted
		// pick.
		Ui.start();
		assertShown("0x7f123456", 0x7F123456);
	}

	@Test
	public void copyButtonCopiesShownSmali()
	{
		MainActivity activity = Ui.start();
		pick(activity, "#FF00FF00");
		((View) PreferenceHasilWarnaSmali.textView.getParent()).findViewById(R.id.pref_hasil_warna_smali_Button).performClick();
		assertEquals("-0xff0100", Alat.readFromClipboard(activity));
		assertEquals("-0xff0100\ncopied", ShadowToast.getTextOfLatestToast());
	}

	/** Serves one file's text for any URI. */
	public static class TextProvider extends ContentProvider
	{
		/**
		 * Writes a new temporary file on each call, holding a fixed literal plus the URI's last
		 * path segment, and returns a read-only descriptor to it.
		 */
		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException
		{
			try
			{
				File file = File.createTempFile("clip", ".txt");
				try (FileWriter writer = new FileWriter(file))
				{
					writer.write("-0xff0100 from " + uri.getLastPathSegment());
				}
				return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
			}
			catch (IOException e)
			{
				// openFile may only declare FileNotFoundException, so any write failure is
				// rethrown as one.
				throw new java.io.FileNotFoundException(e.toString());
			}
		}

		@Override public String getType(Uri uri) { return "text/plain"; }
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void readFromClipboardReadsEachKindOfItem()
	{
		Context context = RuntimeEnvironment.getApplication();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		// An empty clipboard reads as an empty string.
		assertEquals("", Alat.readFromClipboard(context));

		clipboard.setPrimaryClip(ClipData.newPlainText("", "0x7f123456"));
		assertEquals("0x7f123456", Alat.readFromClipboard(context));

		Robolectric.setupContentProvider(TextProvider.class, "warna");
		clipboard.setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://warna/hijau")));
		assertEquals("-0xff0100 from hijau", Alat.readFromClipboard(context));

		// A URI with no provider behind it cannot be opened, so the reader falls back to the URI's
		// own text.
		clipboard.setPrimaryClip(ClipData.newRawUri("", Uri.parse("content://none/hijau")));
		assertEquals("content://none/hijau", Alat.readFromClipboard(context));

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/"));
		clipboard.setPrimaryClip(ClipData.newIntent("", intent));
		// An intent item reads as the intent written in intent: URI form.
		assertEquals(intent.toUri(Intent.URI_INTENT_SCHEME), Alat.readFromClipboard(context));
	}
}
