/*
 * Shows a menu of 29 buttons, each labeled with a numbered title string in a font loaded from
 * assets, and on a tap opens LastPage with a Bundle naming the drawables and title to show.
 * onCreate labels the buttons, registers this activity as their shared click listener and starts a
 * banner and an interstitial ad loading through LoadAd. onClick maps the tapped button's id to up
 * to six drawable resource ids held in the imageRes fields. onResume zeroes the second through
 * sixth of those fields each time the screen comes back, so a topic that sets only the first sends
 * zeros in the other slots. A back press finishes the screen, showing the interstitial first when
 * one has loaded.
 */
package com.jd.globle.tarkeebenamaz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One activity both lays out the menu and handles every button tap, because onCreate passes it as
 * the OnClickListener to all 29 buttons.
 */
public class SecondActivity extends Activity implements View.OnClickListener {

	/**
	 * Each pageN string serves twice: onCreate sets it as the text of button N, and onClick sends
	 * the same string as the pageTitle extra. Changing one here changes both the label and the
	 * title passed to LastPage. Each begins with its position number followed by a period.
	 */
	String page1 = "1. \u0928\u092e\u093e\u095b \u0915\u0940 \u0936\u0930\u094d\u0924\u0947\u0902";
	String page2 = "2. \u0928\u093f\u092f\u0924 \u0915\u0930\u0928\u0947 \u0915\u093e \u0924\u0930\u0940\u0915\u093e";
	String page3 = "3. \u0935\u093e\u091c\u093f\u092c \u0914\u0930 \u0938\u0941\u0928\u094d\u0928\u0924 \u0928\u092e\u093e\u091c \u0915\u0940 \u0928\u093f\u092f\u0924";
	String page4 = "4. \u0935\u095b\u0942 \u0915\u0947 \u092b\u0930\u094d\u095b, \u0935\u093e\u091c\u093f\u092c, \u0938\u0941\u0928\u094d\u0928\u0924\u0947\u0902, \u092e\u0941\u0938\u094d\u0924\u0939\u092c \u0914\u0930 \u092e\u0915\u094d\u0930\u0942\u0939";
	String page5 = "5. \u095a\u0941\u0938\u094d\u0932 \u0915\u0947 \u095e\u0930\u094d\u095b \u0914\u0930 \u0938\u0941\u0928\u094d\u0928\u0924";
	String page6 = "6. \u0928\u092e\u093e\u095b \u0915\u0947 \u095e\u0930\u094d\u095b, \u0935\u093e\u091c\u093f\u092c \u0914\u0930 \u0938\u091c\u0926\u093e  \u0938\u0939\u094d";
	String page7 = "7. \u0924\u0930\u0915\u0940\u092c\u0947 \u0928\u092e\u093e\u095b";
	String page8 = "8. \u0924\u0940\u0928 \u091a\u093e\u0930 \u0930\u0915\u094d\u0905\u0924\u094b\u0902 \u0935\u093e\u0932\u0940 \u0928\u092e\u093e\u091c, \u0958\u093e\u0926\u093e \u090a\u0932\u093e-\u0906\u0916\u0940\u0930";
	String page9 = "9. \u0907\u092e\u093e\u092e \u0915\u0947 \u092a\u0940\u091b\u0947 \u0928\u092e\u093e\u095b ";
	String page10 = "10. \u092e\u0938\u094d\u092c\u0942\u0915";
	String page11 = "11. \u091c\u0941\u092e\u0906";
	String page12 = "12. \u0906\u095b\u093e\u0928 \u0914\u0930 \u0906\u095b\u093e\u0928 \u0915\u0947 \u092c\u093e\u0926 \u0915\u0940 \u0926\u0941\u0906";
	String page13 = "13. \u0938\u0928\u093e, \u0924\u093e\u0935\u094d\u0935\u0941\u095b  \u0914\u0930 \u0924\u0938\u094d\u092e\u093f\u092f\u093e";
	String page14 = "14. \u0938\u0942\u0930\u0903 \u095e\u093e\u0924\u093f\u0939\u093e, \u0938\u0942\u0930\u0903 \u0958\u093e\u095e\u093f\u0930\u0942\u0928, \u0938\u0941\u0930\u0903 \u0907\u0959\u094d\u0932\u093e\u0938";
	String page15 = "15. \u0938\u0942\u0930\u0903 \u095e\u0932\u0958 \u0914\u0930 \u0938\u0942\u0930\u0947\u0903 \u0928\u093e\u0938";
	String page16 = "16. \u0924\u0915\u092c\u0940\u0930-\u0924\u0938\u094d\u092e\u093f\u0905-\u0924\u0939\u092e\u0940\u0926-\u0905\u0924\u094d\u0924\u093e\u0939\u093f\u092f\u093e\u0924";
	String page17 = "17. \u0926\u0930\u0942\u0926 \u0936\u0930\u0940\u095e, \u0926\u0941\u0906, \u0938\u0932\u093e\u092e \u0914\u0930 \u0938\u0932\u093e\u092e \u0915\u0947 \u092c\u093e\u0926 \u0915\u0940 \u0926\u0941\u0906";
	String page18 = "18. \u0906\u092f\u0924\u0941\u0932\u0915\u0941\u0930\u094d\u0938\u0940";
	String page19 = "19. \u0938\u0942\u0930\u0903 \u092c\u0958\u0930 \u0915\u093e \u0906\u0959\u093f\u0930\u0940 \u0939\u093f\u0938\u094d\u0938\u093e \u0914\u0930 \u0926\u0941\u0906";
	String page20 = "20. \u0924\u0930\u093e\u0935\u0940\u0939 \u0915\u0940 \u0928\u092e\u093e\u095b";
	String page21 = "21. \u0926\u0941\u0906-\u090f-\u0958\u0941\u0928\u0942\u0926";
	String page22 = "22. \u092e\u0941\u0938\u093e\u092b\u093f\u0930 \u0914\u0930 \u092c\u0940\u092e\u093e\u0930 \u0915\u0940 \u0928\u092e\u093e\u095b";
	String page23 = "23. \u0906\u0926\u093e\u092c\u0947 \u0908\u0926\u0948\u0928 \u0914\u0930 \u0908\u0926 \u0915\u0940 \u0928\u092e\u093e\u095b \u0915\u093e \u0924\u0930\u0940\u0958\u093e";
	String page24 = "24. \u0928\u092b\u094d\u0932\u0940 \u0928\u092e\u093e\u095b\u0947 \u0924\u0939\u091c\u094d\u091c\u0941\u0926, \u0907\u0936\u0930\u093e\u0958, \u095b\u0941\u0939\u093e \u0914\u0930 \u0905\u0935\u094d\u0935\u093e\u092c\u0940\u0928 \u0915\u0940 \u0928\u092e\u093e\u095b";
	String page25 = "25. \u091c\u0928\u093e\u095b\u0947 \u0915\u0940 \u0928\u092e\u093e\u095b";
	String page26 = "26. \u0958\u092c\u094d\u0930\u093f\u0938\u094d\u0924\u093e\u0928 \u092e\u0948 \u0926\u093e\u0916\u093f\u0932 \u0939\u094b\u0928\u0947 \u0915\u0940 \u0926\u0942\u0906";
	String page27 = "27. \u0915\u0932\u0940\u092e\u0947 (1-6) ";
	String page28 = "28. \u0938\u0932\u093e\u0924\u0941\u0924 \u0924\u0938\u094d\u092c\u0940\u0939";
	String page29 = "29. \u0926\u0941\u0906 \u0938\u0932\u093e\u0924\u0941\u0932 \u0939\u091c\u093e\u0924";
	
	/**
	 * Banner view found in the layout by LoadAd, and the request it loads.
	 */
	AdView admob_banner_view;
	AdRequest banner_adRequest;
	/**
	 * Interstitial created in LoadAd. BackPressedAd checks it for null and for a finished load
	 * before showing it on a back press.
	 */
	InterstitialAd admob_interstitial;
	AdRequest interstial_adRequest;
	
	/**
	 * Drawable resource ids for up to six images of the selected topic, copied into the Bundle as
	 * key through key6. imageRes is overwritten on every tap, and as an int field it starts at 0.
	 * imageRes2 to imageRes6 keep the value they last held until onResume sets them back to 0, and
	 * a topic sets only the slots it uses.
	 */
	int imageRes, imageRes2 = 0, imageRes3 = 0, imageRes4 = 0, imageRes5 = 0,
			imageRes6 = 0;

	/**
	 * Starts the given intent and reports whether it succeeded. It returns true once startActivity
	 * returns, and false when no activity can handle the intent, which ActivityNotFoundException
	 * signals. Other exceptions are not caught and reach the caller.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	/**
	 * Turns a tap into a LastPage launch. Each case stores the topic's drawable ids in the
	 * imageRes fields, copies all six into the Bundle whether set or not, adds the title and a
	 * zero-based count, and starts LastPage with the Bundle as extras. An id that matches no case
	 * leaves the switch with nothing started. Each case relies on onResume having zeroed the slots
	 * it does not set.
	 */
	@Override
	public void onClick(final View v) {
		// A fresh Bundle is made per tap, so no extras from an earlier tap are carried over; only
		// the fields can carry values between taps.
		Bundle bundle = new Bundle();
		// Default count, which every case below overwrites with its own value.
		bundle.putInt("count", 0);
		Intent i;
		// The view passed in is one of the 29 buttons registered in onCreate, and matching is by
		// view id only.
		switch (v.getId()) {
		case R.id.btn1:
			// Two-image topic: key and key2 get drawable ids. key3 to key6 go out as whatever
			// imageRes3 to imageRes6 hold, which is 0 after onResume.
			imageRes = R.drawable.namazkishart;
			imageRes2 = R.drawable.namazkishart_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page1);
			// count is the button number minus one, so btn1 sends 0 and btn29 sends 28.
			bundle.putInt("count", 0);
			// The Bundle's entries are added to this explicit intent as extras, under the same
			// keys, before LastPage is started.
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn2:
			// Single-image topic: only imageRes changes. key2 to key6 carry the current values of
			// imageRes2 to imageRes6, which are 0 whenever onResume ran after the last tap.
			imageRes = R.drawable.niyat_krne_ka_tariqa;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page2);
			// Example: a tap on btn1 sets imageRes2 and opens LastPage. Coming back runs onResume,
			// which sets imageRes2 to 0. A tap on btn2 then sends key2 as 0 rather than btn1's
			// second image.
			bundle.putInt("count", 1);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;

		case R.id.btn3:
			imageRes = R.drawable.wajib_sunnat_namaz_ki_niyat;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page3);
			bundle.putInt("count", 2);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;

		case R.id.btn4:
			imageRes = R.drawable.vazu_k_farz_wajib_sunnat_mustahab_makruh;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page4);
			bundle.putInt("count", 3);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;

		case R.id.btn5:
			imageRes = R.drawable.gusal_farz_sunnat;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page5);
			bundle.putInt("count", 4);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;

		case R.id.btn6:
			imageRes = R.drawable.namaz_farz_wajib;
			imageRes2 = R.drawable.namaz_farz_wajib_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page6);
			bundle.putInt("count", 5);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;

		case R.id.btn7:
			imageRes = R.drawable.tarkibe_namaz;
			imageRes2 = R.drawable.tarkibe_namaz_2; 
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page7);
			bundle.putInt("count", 6);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn8:
			imageRes = R.drawable.teen_char_rakat_wali_namaz;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page8);
			bundle.putInt("count", 7);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn9:
			imageRes = R.drawable.imam_k_peche_namaz;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page9);
			bundle.putInt("count", 8);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn10:
			imageRes = R.drawable.masbook;
			imageRes2 = R.drawable.masbook_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page10);
			bundle.putInt("count", 9);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn11:
			imageRes = R.drawable.juma;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page11);
			bundle.putInt("count", 10);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn12:
			imageRes = R.drawable.azan;
			imageRes2 = R.drawable.azan_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page12);
			bundle.putInt("count", 11);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn13:
			imageRes = R.drawable.sana_tavuz_tasmiya;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page13);
			bundle.putInt("count", 12);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn14:
			imageRes = R.drawable.fatiha_qafiroon_ikhlas;
			imageRes2 = R.drawable.fatiha_qafiroon_ikhlas_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page14);
			bundle.putInt("count", 13);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn15:
			imageRes = R.drawable.falk_naas;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page15);
			bundle.putInt("count", 14);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn16:
			imageRes = R.drawable.takbir_tsmia_thmid_attahiat;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page16);
			bundle.putInt("count", 15);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn17:
			imageRes = R.drawable.durudsharif_dua_salam_salam_k_baad_ki_dua;
			imageRes2 = R.drawable.durudsharif_dua_salam_salam_k_baad_ki_dua_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page17);
			bundle.putInt("count", 16);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn18:
			imageRes = R.drawable.aytulkursi;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page18);
			bundle.putInt("count", 17);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn19:
			imageRes = R.drawable.sure_baqar_dua;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page19);
			bundle.putInt("count", 18);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn20:
			imageRes = R.drawable.taravih_ki_namaz;
			imageRes2 = R.drawable.taravih_ki_namaz_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page20);
			bundle.putInt("count", 19);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn21:
			imageRes = R.drawable.dua_a_qunoot;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page21);
			bundle.putInt("count", 20);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn22:
			imageRes = R.drawable.musafir_bimar_ki_namaz;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page22);
			bundle.putInt("count", 21);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn23:
			imageRes = R.drawable.aadabe_eiden_or_eid_ki_namaz_ka_tariqa;
			imageRes2 = R.drawable.aadabe_eiden_or_eid_ki_namaz_ka_tariqa_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page23);
			bundle.putInt("count", 22);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn24:
			imageRes = R.drawable.nafli_namaze_tahajjud_ishraq_zuha_avvabeen;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page24);
			bundle.putInt("count", 23);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn25:
			// Four-image topic: key through key4 hold the two pairs of drawables in this order,
			// while key5 and key6 keep the zeroed values.
			imageRes = R.drawable.janaze_ki_namaz_1;
			imageRes2 = R.drawable.janaze_ki_namaz_1_2;
			imageRes3 = R.drawable.janaze_ki_namaz_2;
			imageRes4 = R.drawable.janaze_ki_namaz_2_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page25);
			bundle.putInt("count", 24);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn26:
			imageRes = R.drawable.kabrustan_me_dakhil_hone_ki_dua;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page26);
			bundle.putInt("count", 25);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn27:
			// The only topic that fills all six slots, sending six drawable ids in order from key
			// through key6.
			imageRes = R.drawable.kaleeme_1_2;
			imageRes2 = R.drawable.kaleeme_3;
			imageRes3 = R.drawable.kaleeme_4;
			imageRes4 = R.drawable.kaleeme_5;
			imageRes5 = R.drawable.kaleeme_6;
			imageRes6 = R.drawable.kaleeme_6_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page27);
			bundle.putInt("count", 26);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn28:
			imageRes = R.drawable.salatut_tasbih_1;
			imageRes2 = R.drawable.salatut_tasbih_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			bundle.putString("pageTitle", page28);
			bundle.putInt("count", 27);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		case R.id.btn29:
			imageRes = R.drawable.dua_hajit_1;
			imageRes2 = R.drawable.dua_hajit_2;
			bundle.putInt("key", imageRes);
			bundle.putInt("key2", imageRes2);
			bundle.putInt("key3", imageRes3);
			bundle.putInt("key4", imageRes4);
			bundle.putInt("key5", imageRes5);
			bundle.putInt("key6", imageRes6);
			// Here count is put before pageTitle, unlike in the other cases; the order of puts
			// into a Bundle does not change what is read back.
			bundle.putInt("count", 28);
			bundle.putString("pageTitle", page29);
			i = new Intent(SecondActivity.this, LastPage.class);
			i.putExtras(bundle);
			startActivity(i);
			break;
			
		}
	}

	/**
	 * Builds the menu. It inflates the layout, loads the font and starts the ads, then gives each
	 * button its font, its text and this activity as listener. The whole body runs inside one try
	 * block.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_second);
			
			// Loaded once and shared by all 29 buttons. The font file is read from the app's
			// assets folder, and a missing file makes this call throw, which ends setup here.
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"fonts/DroidHindi.ttf");
			
			
			// Runs before the buttons are set up. If LoadAd throws, for example when the banner
			// view is not in the layout, the catch below is reached and no button gets its text or
			// listener.
			LoadAd();
			
			Button btn1 = (Button) findViewById(R.id.btn1);
			// The typeface is applied before the text so the title is drawn with the loaded font.
			// Every button below repeats this three-step pattern with its own page string.
			btn1.setTypeface(tf);
			btn1.setText(page1);

			Button btn2 = (Button) findViewById(R.id.btn2);
			btn2.setTypeface(tf);
			btn2.setText(page2);

			Button btn3 = (Button) findViewById(R.id.btn3);
			btn3.setTypeface(tf);
			btn3.setText(page3);

			Button btn4 = (Button) findViewById(R.id.btn4);
			btn4.setTypeface(tf);
			btn4.setText(page4);

			Button btn5 = (Button) findViewById(R.id.btn5);
			btn5.setTypeface(tf);
			btn5.setText(page5);

			Button btn6 = (Button) findViewById(R.id.btn6);
			btn6.setTypeface(tf);
			btn6.setText(page6);

			Button btn7 = (Button) findViewById(R.id.btn7);
			btn7.setTypeface(tf);
			btn7.setText(page7);
			
			Button btn8 = (Button) findViewById(R.id.btn8);
			btn8.setTypeface(tf);
			btn8.setText(page8);
			
			Button btn9 = (Button) findViewById(R.id.btn9);
			btn9.setTypeface(tf);
			btn9.setText(page9);
			
			Button btn10 = (Button) findViewById(R.id.btn10);
			btn10.setTypeface(tf);
			btn10.setText(page10);
			
			Button btn11 = (Button) findViewById(R.id.btn11);
			btn11.setTypeface(tf);
			btn11.setText(page11);
			
			Button btn12 = (Button) findViewById(R.id.btn12);
			btn12.setTypeface(tf);
			btn12.setText(page12);
			
			Button btn13 = (Button) findViewById(R.id.btn13);
			btn13.setTypeface(tf);
			btn13.setText(page13);
			
			Button btn14 = (Button) findViewById(R.id.btn14);
			btn14.setTypeface(tf);
			btn14.setText(page14);
			
			Button btn15 = (Button) findViewById(R.id.btn15);
			btn15.setTypeface(tf);
			btn15.setText(page15);
			

			Button btn16 = (Button) findViewById(R.id.btn16);
			btn16.setTypeface(tf);
			btn16.setText(page16);
			
			Button btn17 = (Button) findViewById(R.id.btn17);
			btn17.setTypeface(tf);
			btn17.setText(page17);
			
			Button btn18 = (Button) findViewById(R.id.btn18);
			btn18.setTypeface(tf);
			btn18.setText(page18);
			
			Button btn19 = (Button) findViewById(R.id.btn19);
			btn19.setTypeface(tf);
			btn19.setText(page19);
			
			Button btn20 = (Button) findViewById(R.id.btn20);
			btn20.setTypeface(tf);
			btn20.setText(page20);
			
			Button btn21 = (Button) findViewById(R.id.btn21);
			btn21.setTypeface(tf);
			btn21.setText(page21);
			
			Button btn22 = (Button) findViewById(R.id.btn22);
			btn22.setTypeface(tf);
			btn22.setText(page22);
			
			Button btn23 = (Button) findViewById(R.id.btn23);
			btn23.setTypeface(tf);
			btn23.setText(page23);
			
			Button btn24 = (Button) findViewById(R.id.btn24);
			btn24.setTypeface(tf);
			btn24.setText(page24);
			
			Button btn25 = (Button) findViewById(R.id.btn25);
			btn25.setTypeface(tf);
			btn25.setText(page25);
			
			Button btn26 = (Button) findViewById(R.id.btn26);
			btn26.setTypeface(tf);
			btn26.setText(page26);
			
			Button btn27 = (Button) findViewById(R.id.btn27);
			btn27.setTypeface(tf);
			btn27.setText(page27);
			
			Button btn28 = (Button) findViewById(R.id.btn28);
			btn28.setTypeface(tf);
			btn28.setText(page28);
			
			Button btn29 = (Button) findViewById(R.id.btn29);
			btn29.setTypeface(tf);
			btn29.setText(page29);
			
			
			// Listeners are attached only after all 29 buttons were found and labeled. A null from
			// any findViewById above throws before this point, which leaves every button without a
			// listener.
			btn1.setOnClickListener(this);
			btn2.setOnClickListener(this);
			btn3.setOnClickListener(this);
			btn4.setOnClickListener(this);
			btn5.setOnClickListener(this);
			btn6.setOnClickListener(this);
			btn7.setOnClickListener(this);
			btn8.setOnClickListener(this);
			btn9.setOnClickListener(this);
			btn10.setOnClickListener(this);
			btn11.setOnClickListener(this);
			btn12.setOnClickListener(this);
			btn13.setOnClickListener(this);
			btn14.setOnClickListener(this);
			btn15.setOnClickListener(this);
			btn16.setOnClickListener(this);
			btn17.setOnClickListener(this);
			btn18.setOnClickListener(this);
			btn19.setOnClickListener(this);
			btn20.setOnClickListener(this);
			btn21.setOnClickListener(this);
			btn22.setOnClickListener(this);
			btn23.setOnClickListener(this);
			btn24.setOnClickListener(this);
			btn25.setOnClickListener(this);
			btn26.setOnClickListener(this);
			btn27.setOnClickListener(this);
			btn28.setOnClickListener(this);
			btn29.setOnClickListener(this);
		} catch (Exception e) {
			// Any exception from the steps above ends up here. The result of toString is not kept,
			// so nothing is logged and the activity stays on screen with whatever setup finished.
			e.toString();
		}
	}

	
	/**
	 * Starts both ads loading when the screen is created, so the interstitial may be ready by the
	 * time the user presses back.
	 */
	private void LoadAd() {

		// Needs setContentView to have run first, because the banner view is looked up in the
		// inflated layout.
		admob_banner_view = (AdView) findViewById(R.id.banner_ad);
		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view.loadAd(banner_adRequest);

		// The interstitial is bound to this activity as its context. Its ad unit id comes from
		// AppHelper and is set before loadAd is called below.
		admob_interstitial = new InterstitialAd(SecondActivity.this);
		admob_interstitial.setAdUnitId(AppHelper.admob_interstial_ad_unit);
		// onAdLoaded and onAdFailedToLoad do nothing here. The back flow checks isLoaded at press
		// time to choose between showing the ad and finishing, so only the close event needs
		// handling.
		admob_interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			// Closing the interstitial finishes this activity, which completes the back navigation
			// that showed the ad.
			@Override
			public void onAdClosed() {
				super.onAdClosed();
				BackScreen();
			}
		});

		// Only this one load request is made for each creation of the activity.
		admob_interstitial.loadAd(new AdRequest.Builder().build());

	}
	
	/**
	 * The back press runs the base handling first, which in Activity finishes this screen, and
	 * then chooses between the interstitial and BackScreen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		BackPressedAd();
	}

	
	/**
	 * Chooses how to end the screen. When the interstitial exists and has finished loading, it is
	 * shown and onAdClosed calls BackScreen later. For a null interstitial, or one still loading
	 * or failed, BackScreen is called at once.
	 */
	private void BackPressedAd() {

		if (admob_interstitial != null) {
			if (admob_interstitial.isLoaded()) {
				admob_interstitial.show();
			} else {
				BackScreen();
			}
		} else {
			BackScreen();
		}

	}
	
	/**
	 * Ends the screen by finishing this activity. It is called directly from the back flow, or
	 * from onAdClosed after the ad is dismissed.
	 */
	protected void BackScreen() {
		SecondActivity.this.finish();

	}

	/**
	 * onDestroy, onPause, onStart and onStop only delegate to Activity and add no behavior of
	 * their own.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * onResume runs on first show and again each time the user returns from LastPage, so it is the
	 * reset point for the extra image slots between taps.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// clear the extra pages left over from the previously opened topic
		imageRes2 = 0;
		imageRes3 = 0;
		imageRes4 = 0;
		imageRes5 = 0;
		imageRes6 = 0;

	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}
	
}
