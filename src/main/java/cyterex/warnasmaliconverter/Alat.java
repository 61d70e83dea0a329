/*
 * Static helpers that turn an int into a signed "0x" hex string and move plain text to and from
 * the system clipboard. dec2hex builds on hexString. readFromClipboard hands the first clip item
 * to coerceToText, which tries the item's text, then the content behind its URI, then its intent.
 * Both clipboard methods check the running SDK level and use the pre-Honeycomb text API or the
 * ClipData API.
 */
package cyterex.warnasmaliconverter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.text.ClipboardManager;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class Alat
{
	
	//ubah int to hex (kelas String)
	public static String hexString(int i)
	{
        // Negative values become a minus sign plus the magnitude instead of two's complement, so
        // -255 gives "-ff". For Integer.MIN_VALUE the negation stays negative, and the result is
        // "-80000000".
        if (i < 0)return "-" + Integer.toHexString(-i);
		return Integer.toHexString(i);
	}

	//format hasil hex
	public static String dec2hex(int i)
	{
		//format
		String str = hexString(i);
        StringBuilder builder = new StringBuilder();
        // The sign is moved in front of the prefix, so -16777216 (opaque black) becomes
        // "-0x1000000" and 255 becomes "0xff".
        if (str.startsWith("-"))
        {
            builder.append('-');
            str = str.substring(1);
        }
		return builder.append("0x").append(str).toString();
	}

	//copy to clipboard
	@SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static boolean copyToClipboard(Context c,String text)
	{
        try
        {
			// Any exception, such as from a missing clipboard service, is swallowed and reported
			// as false instead of thrown.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			{
                ClipboardManager clipboard = (ClipboardManager) c.getSystemService(c.CLIPBOARD_SERVICE);
                clipboard.setText(text);
			}
			else
			{
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
			}
            return true;
        }
		catch (Exception e)
		{}
        return false;
	}
	
	
	//paste from clipboard
	@SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public static String readFromClipboard(Context c)
	{
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
        {
			ClipboardManager clipboard = (ClipboardManager) c.getSystemService(c.CLIPBOARD_SERVICE);
			return clipboard.getText().toString();
		}
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager)c.getSystemService(c.CLIPBOARD_SERVICE);
			String text = "";
			// With no primary clip the result stays the empty string; otherwise only the first
			// item is read.
			ClipData clip = clipboard.getPrimaryClip();
			if (clip != null)
			{
				//hanya item pertama
				ClipData.Item item = clip.getItemAt(0);
				text = coerceToText(c, item).toString();
			}
			return text;
		}
	}
	
	
	//utk getresult clipboard
	@SuppressLint("NewApi")
    public static CharSequence coerceToText(Context c, ClipData.Item item)
	{
		CharSequence text = item.getText();
		if (text == null)
		{
			Uri uri = item.getUri();
			if (uri != null)
			{
				FileInputStream input = null;
				try
                {
					// Asks the content resolver for a text stream of the URI and reads it as UTF-8
					// in 8192-char chunks until read returns a non-positive count.
					AssetFileDescriptor assetFileDescriptor = c.getContentResolver().openTypedAssetFileDescriptor(uri, "text/*", null);
				    input = assetFileDescriptor.createInputStream();
					InputStreamReader reader = new InputStreamReader(input, "UTF-8");
					StringBuilder builder = new StringBuilder(128);
					char[] buffer = new char[8192];
					int count;
					while ((count = reader.read(buffer)) > 0)
						builder.append(buffer, 0, count);
					return builder.toString();
				}
                catch (FileNotFoundException e)
				{
					// A URI that cannot be opened falls back to the URI's own string.
					return uri.toString();
				}
                catch (IOException e)
				{
					Log.w("ClippedData", "Failure loading text", e);
					return e.toString();
				}
                finally
                {
					try
                    {
						if (input != null)
							input.close();
					}
                    catch (IOException e)
                    {}
				}
			}
			// Reached only when the item has neither text nor a URI. An intent becomes its
			// intent-scheme URI string, and an item with nothing at all gives an empty result.
			Intent intent = item.getIntent();
			if (intent != null)
			{
				return intent.toUri(Intent.URI_INTENT_SCHEME);
			}
			return "";
		}
        return text;
	}
}
