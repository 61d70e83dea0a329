// Stand-in for the AIDE IDE's logcat bridge, a part of that host program. Off the IDE there is
// nothing to bridge, so it does nothing.
package adrt;

import android.content.Context;

public class ADRTLogCatReader
{
	public static void onContext(Context context, String idePackage)
	{
	}
}
