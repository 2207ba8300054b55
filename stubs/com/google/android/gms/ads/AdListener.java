// Stand-in for the AdMob SDK's AdListener: ad services are not rebuilt here (see README).
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}
}
