/*
 * Holds a Context and its package name, and offers static checks on split names that carry a
 * "config." marker.
 */
package app.splitinstall;

import android.content.Context;

public final class SplitInfoProvider
{
	private static final String TAG = "SplitInstallInfoProvider";
	private final android.content.Context context;
	private final String packageName;
	SplitInfoProvider(Context context) {
		this.context = context;
		this.packageName = context.getPackageName();
	}
	public static String stripConfigSuffix(String str)
	{
		if (str.startsWith("config.")) {
			return "";
		}
		// The split stops at the first ".config.", so "base.config.en" gives "base", and a name
		// without the marker is returned whole.
		String[] arrStr = str.split("\\.config\\.", 2);
		return arrStr[0];
	}

	public static boolean isConfigPrefixed(String str)
	{
		return str.startsWith("config.");
	}

	public static boolean isConfigName(String str)
	{
		return str.startsWith("config.") || str.contains(".config.");
	}
}
