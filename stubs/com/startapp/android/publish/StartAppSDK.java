// Stand-in for the StartApp SDK: ad services are not rebuilt here; it logs the init (see README).
package com.startapp.android.publish;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {

	public static void init(Activity activity, String appId, boolean returnAds) {
		Log.i("StartApp", "init " + appId);
	}
}
