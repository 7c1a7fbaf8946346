// Stand-in for the JPush client (a plain stand-in, not the vendor SDK). No push service is reached:
// the alias and tags the app sets are kept here (readable with getAlias / getTags) and the
// callback is told code 0 on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
	private static String sAlias;
	private static Set<String> sTags = Collections.emptySet();

	/** Nothing to start in the stand-in. */
	public static void init(Context context) {
	}

	public static void setDebugMode(boolean debug) {
	}

	/** A null alias or null tags leave that part as it was; an empty one clears it. */
	public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
			final TagAliasCallback callback) {
		// The alias and tags only go into these fields, and the callback always gets code 0,
		// unlike JPush, which sends them to its server and can report failures.
		synchronized (JPushInterface.class) {
			if (alias != null) {
				sAlias = alias.length() == 0 ? null : alias;
			}
			if (tags != null) {
				sTags = Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
			}
		}
		if (callback != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.gotResult(0, alias, tags);
				}
			});
		}
	}

	/** The alias set last, or null. */
	public static synchronized String getAlias() {
		return sAlias;
	}

	/** The tags set last (never null). */
	public static synchronized Set<String> getTags() {
		return sTags;
	}
}
