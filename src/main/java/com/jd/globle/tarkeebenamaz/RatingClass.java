/*
 * Static helpers for the network and for handing work to other apps. isOnline asks the
 * connectivity service about the active network. GoToApp opens a link with a VIEW intent. RateApp
 * and ShareApp both build the store link as AppHelper.rate_url followed by this app's package
 * name; RateApp opens it, and ShareApp sends it as plain text through a chooser.
 */
package com.jd.globle.tarkeebenamaz;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class RatingClass {

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A null active network counts as offline; otherwise all three state checks must hold for
		// a true result.
		return (netInfo != null && netInfo.isConnectedOrConnecting()
				&& netInfo.isAvailable() && netInfo.isConnected());
	}

	public static void GoToApp(Context context, String link) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		// NEW_TASK lets a context that is not an activity, such as the application, start the
		// activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(i);
	}

	public static void RateApp(Context context) {
		GoToApp(context, AppHelper.rate_url + context.getPackageName());
	}

	public static void ShareApp(Context context) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, AppHelper.rate_url
				+ context.getPackageName());
		Intent chooser = Intent.createChooser(share, "Share via");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}
}
