/*
 * Holds shared string settings for the screens: asset font file names, an interstitial ad unit id,
 * Play Store base links for rating and more apps, and two endpoints listing promoted apps.
 */
package com.jd.globle.tarkeebenamaz;

import android.app.Application;

public class AppHelper extends Application{

	public static String roboto_font_path = "Roboto-Regular.ttf";
	public static String font_path = "Aller_Rg.ttf";
	
	public static String admob_interstial_ad_unit ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	
	public static String rate_url = "https://play.google.com/store/apps/details?id=";
	public static String more_url ="https://play.google.com/store/apps/developer?id=Sample+Developer";
   
   public static String home_static_url = "http://apps.example/store/homestatic.php";	
   public static String market_app_url = "http://apps.example/store/topapp.php";
}
