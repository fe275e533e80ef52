/*
 * Shows one page of a 29-page illustrated guide: a title above up to six stacked images, with
 * previous, next and home buttons and a banner ad. onCreate fills the first page from the
 * launching intent's extras. Later pages come from the parallel tables pageNames and
 * pageImageArrays, both indexed by count. movePrev and movenext shift count, clamp it to 0..28 and
 * call setNewImage, which redraws every slot and the title from the tables and scrolls back to the
 * top. Views are bound in onCreate, so any click that reaches setNewImage finds them set.
 */
package com.jd.globle.tarkeebenamaz;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class LastPage extends Activity implements View.OnClickListener{
	
	ImageView btnPrev , btnNext , btnHome;
	ImageView imageView1,imageView2,imageView3,imageView4, imageView5, imageView6;
	TextView textTitle;
	/**
	 * count is the current page index into pageNames and pageImageArrays, kept within 0..28 by the
	 * navigation methods. The imageResId fields only hold the values read from the intent in
	 * onCreate.
	 */
	int imageResId1 , imageResId2 , imageResId3 , imageResId4 , imageResId5 , imageResId6 , count , imageName;
	String pageTitle;
	LinearLayout linearImage;
	
	ScrollView sv;
	
	AdView adBannerView; // Ad Mob
	AdRequest adRequest;   	// ad mob
	
	/**
	 * Numbered page titles, drawn in the typeface set on the title view in onCreate. Each title's
	 * number prefix is its position in pageNames plus one.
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
	 * Twenty-nine titles; entry i pairs with pageImageArrays[i], so both tables must keep the same
	 * order and length. The lastpage value of 28 in movenext is their last index.
	 */
	String[] pageNames = { page1, page2, page3, page4, page5, page6, page7, page8, page9, page10, page11, page12, page13, page14, page15, page16, page17, page18, page19, page20, page21,
			page22, page23, page24, page25, page26, page27, page28 , page29 };
	
	// Each page holds six image slots; 0 marks an empty slot
	
	int[] pageImages0 = {
      		 R.drawable.namazkishart,
      		R.drawable.namazkishart_2,
      		0, 0, 0, 0
	};
	
	int[] pageImages1 = {
      		 R.drawable.niyat_krne_ka_tariqa,
      		0, 0, 0, 0, 0
	};
	
	int[] pageImages2 = {
      		 R.drawable.wajib_sunnat_namaz_ki_niyat,
      		0, 0, 0, 0, 0
	};
	
	int[] pageImages3 = {
      		 R.drawable.vazu_k_farz_wajib_sunnat_mustahab_makruh,
      		0, 0, 0, 0, 0
	};
	
	int[] pageImages4 = {
      		 R.drawable.gusal_farz_sunnat,
      		0, 0, 0, 0, 0
	};
	
	int[] pageImages5 = {
      		 R.drawable.namaz_farz_wajib,
      		R.drawable.namaz_farz_wajib_2,
      		0, 0, 0, 0
	};
	
	int[] pageImages6 = {
      		 R.drawable.tarkibe_namaz,
      		 R.drawable.tarkibe_namaz_2,
      		0, 0, 0, 0
	};
	
	int[] pageImages7 = { R.drawable.teen_char_rakat_wali_namaz,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages8 = { R.drawable.imam_k_peche_namaz,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages9 = {
	  		 R.drawable.masbook,
	  		R.drawable.masbook_2,
	  		0, 0, 0, 0
}; 
	int[] pageImages10 = { R.drawable.juma,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages11 = {R.drawable.azan,
			R.drawable.azan_2,
			0, 0, 0, 0
	};
	
	int[] pageImages12 = {R.drawable.sana_tavuz_tasmiya,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages13 = {R.drawable.fatiha_qafiroon_ikhlas,
			R.drawable.fatiha_qafiroon_ikhlas_2,
			0, 0, 0, 0
	};
	
	int[] pageImages14 = {R.drawable.falk_naas,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages15 = {R.drawable.takbir_tsmia_thmid_attahiat,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages16 = {R.drawable.durudsharif_dua_salam_salam_k_baad_ki_dua,
			R.drawable.durudsharif_dua_salam_salam_k_baad_ki_dua_2,
			0, 0, 0, 0
	};
	
	int[] pageImages17 = {R.drawable.aytulkursi,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages18 = {R.drawable.sure_baqar_dua,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages19 = {R.drawable.taravih_ki_namaz,
			R.drawable.taravih_ki_namaz_2,
			0, 0, 0, 0
	};
	
	int[] pageImages20 = { R.drawable.dua_a_qunoot,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages21 = { R.drawable.musafir_bimar_ki_namaz,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages22 = {  R.drawable.aadabe_eiden_or_eid_ki_namaz_ka_tariqa,
								R.drawable.aadabe_eiden_or_eid_ki_namaz_ka_tariqa_2,
			0, 0, 0, 0
	};
	
	int[] pageImages23 = {  R.drawable.nafli_namaze_tahajjud_ishraq_zuha_avvabeen,
			0, 0, 0, 0, 0
	};
	
	int[] pageImages24 = {  R.drawable.janaze_ki_namaz_1,
			R.drawable.janaze_ki_namaz_1_2,
			 R.drawable.janaze_ki_namaz_2,
			 R.drawable.janaze_ki_namaz_2_2,
			0, 0
	};
	
	int[] pageImages25 = {  R.drawable.kabrustan_me_dakhil_hone_ki_dua,
			0, 0, 0, 0, 0
	};
	
	/**
	 * The only page that fills all six slots, so it needs no trailing zeros. Every row must still
	 * have exactly six entries, because setNewImage reads indices 0 to 5 without a length check.
	 */
	int[] pageImages26 = {  R.drawable.kaleeme_1_2,
						R.drawable.kaleeme_3,
						R.drawable.kaleeme_4,
						R.drawable.kaleeme_5,
						R.drawable.kaleeme_6,
						R.drawable.kaleeme_6_2,
			
	};
	
	int[] pageImages27 = {  R.drawable.salatut_tasbih_1,
								R.drawable.salatut_tasbih_2,
			0, 0, 0, 0
	};
	
	int[] pageImages28 = {  R.drawable.dua_hajit_1,
								R.drawable.dua_hajit_2,
			0, 0, 0, 0
	};
	
	/**
	 * Row i holds the images for title pageNames[i]. For example, row 26 (pageImages26) goes with
	 * the title numbered 27.
	 */
	int[][] pageImageArrays = {
									pageImages0,
									pageImages1,
									pageImages2,
									pageImages3,
									pageImages4,
									pageImages5,
									pageImages6,
									pageImages7,
									pageImages8,
									pageImages9,
									pageImages10,
									pageImages11,
									pageImages12,
									pageImages13,
									pageImages14,
									pageImages15,
									pageImages16,
									pageImages17,
									pageImages18,
									pageImages19,
									pageImages20,
									pageImages21,
									pageImages22,
									pageImages23,
									pageImages24,
									pageImages25,
									pageImages26,
									pageImages27,
									pageImages28
											
										};
	
	// For Private Methods
	
	
	
	private boolean MyStartActivity(Intent aIntent) {
		// Reports whether an activity could be started. It returns true once startActivity
		// returns, and false when no activity matches the intent, instead of letting the exception
		// escape.
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}
	
	private void movePrev() {

		// Steps back first, then clamps. From page 0, count becomes -1, is reset to 0 and a toast
		// says this is the first page; the page is still redrawn.
		count--;
		if (count < 0) {
			count = 0;
			Toast toast = Toast.makeText(this,"This is the first page.", Toast.LENGTH_SHORT);
			toast.show();
		}

		setNewImage();
	}

	private void movenext() {

		// From count 28 the increment gives 29, which exceeds lastpage, so count is pulled back to
		// 28 with a toast. 28 is the last index of the 29-entry tables.
		count++;
		int lastpage = 28;
		if (count > lastpage) {
			count = lastpage;
			Toast toast = Toast.makeText(this,"This is the last page.", Toast.LENGTH_SHORT);
			toast.show();
		}

		setNewImage();
	}

	private void setNewImage() {
		
		// Slot 0 is set with no zero check because every row has an image in its first entry.
		imageView1.setImageResource(pageImageArrays[count][0]);
		
		// A zero entry hides the view with GONE so it takes no space. A nonzero entry makes the
		// view visible again, since an earlier page may have hidden it.
		if(pageImageArrays[count][1] == 0){
			imageView2.setVisibility(View.GONE);
		}
		else{
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(pageImageArrays[count][1]);
		}
		
		if(pageImageArrays[count][2] == 0){
			imageView3.setVisibility(View.GONE);
		}
		else{
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(pageImageArrays[count][2]);
		}
		
		if(pageImageArrays[count][3] == 0){
			imageView4.setVisibility(View.GONE);
		}
		else{
			imageView4.setVisibility(View.VISIBLE);
			imageView4.setImageResource(pageImageArrays[count][3]);
		}
		
		if(pageImageArrays[count][4] == 0){
			imageView5.setVisibility(View.GONE);
		}
		else{
			imageView5.setVisibility(View.VISIBLE);
			imageView5.setImageResource(pageImageArrays[count][4]);
		}
		
		if(pageImageArrays[count][5] == 0){
			imageView6.setVisibility(View.GONE);
		}
		else{
			imageView6.setVisibility(View.VISIBLE);
			imageView6.setImageResource(pageImageArrays[count][5]);
		}
		
		textTitle.setText(pageNames[count]);
		
		
		// Resetting the container to full width and content height makes it re-measure for the new
		// set of images. The scroll view is then returned to the top, so each page starts at its
		// first image.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		linearImage.setLayoutParams(params);
		sv.scrollTo(0, 0);
		
	}
	
	public void clearAllResources() { 
		// Only requests garbage collection, through both System.gc and Runtime.gc; the method
		// holds no references of its own to release.
		System.gc();
        Runtime.getRuntime().gc();
	}
	
	
	///  Activity Life Cycle
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
		System.gc();
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		
		System.gc();
		
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		
		
	}
	
	
	///	Click Listener
	
	@Override
	public void onClick(View v) {
		
		// Dispatches on the id of the clicked view. Only the three buttons registered in onCreate
		// are routed here, and any other id falls through with no action.
		switch(v.getId()){
		case R.id.btnprev:
				movePrev();
				break;
		case R.id.btnnext:
			movenext();
			break;
		case R.id.btnhome:
			// Starts SecondActivity with a plain intent. This activity is not finished here, so it
			// stays on the back stack.
			startActivity(new Intent(LastPage.this,SecondActivity.class));
			break;
		}
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Keeps the display awake while this page is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//Hide the Title Bar of This Activity
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The title feature is requested before the content view is set, as Android requires for
		// requestWindowFeature.
		setContentView(R.layout.last_page);
		
		// The ad view lives in the layout just inflated, so LoadAd can only run after
		// setContentView.
		LoadAd();	// Ad Mob
		
		// The launching intent must carry extras. A missing int key reads as 0, which hides that
		// image slot below.
		Bundle extras = getIntent().getExtras();
		
		imageResId1 = extras.getInt("key"); //retrieve the data using keyName
		
		pageTitle = extras.getString("pageTitle");
		
		
		// The starting index for navigation; previous and next step from it into the tables. It
		// must lie within 0..28 so that setNewImage can index both tables.
		count = extras.getInt("count");
		
		imageView1 = (ImageView) findViewById(R.id.imageView1); 
		imageView2 = (ImageView) findViewById(R.id.imageView2); 
		imageView3 = (ImageView) findViewById(R.id.imageView3); 
		imageView4 = (ImageView) findViewById(R.id.imageView4); 
		imageView5 = (ImageView) findViewById(R.id.imageView5); 
		imageView6 = (ImageView) findViewById(R.id.imageView6); 
		
		// The first image comes straight from the extras rather than from pageImageArrays, so the
		// caller decides what the opening page shows.
		imageView1.setImageResource(imageResId1);
		
		imageResId2 = extras.getInt("key2");
		imageResId3 = extras.getInt("key3");
		imageResId4 = extras.getInt("key4");
		imageResId5 = extras.getInt("key5");
		imageResId6 = extras.getInt("key6");
		
		// Same rule as setNewImage: 0 marks an empty slot and is hidden with GONE.
		if(imageResId2 == 0){
			imageView2.setVisibility(View.GONE);
		}
		else{
			imageView2.setVisibility(View.VISIBLE);
			imageView2.setImageResource(imageResId2);
		}
		
		if(imageResId3 == 0){
			imageView3.setVisibility(View.GONE);
		}
		else{
			imageView3.setVisibility(View.VISIBLE);
			imageView3.setImageResource(imageResId3);
		}
		
		if(imageResId4 == 0){
			imageView4.setVisibility(View.GONE);
		}
		else{
			imageView4.setVisibility(View.VISIBLE);
			imageView4.setImageResource(imageResId4);
		}
		
		if(imageResId5 == 0){
			imageView5.setVisibility(View.GONE);
		}
		else{
			imageView5.setVisibility(View.VISIBLE);
			imageView5.setImageResource(imageResId5);
		}
		
		if(imageResId6 == 0){
			imageView6.setVisibility(View.GONE);
		}
		else{
			imageView6.setVisibility(View.VISIBLE);
			imageView6.setImageResource(imageResId6);
		}
		
		// Loaded from the app's assets. setText does not reset the typeface, so later titles set
		// by setNewImage are drawn in it too.
		Typeface typefaceHindi = Typeface.createFromAsset(getAssets(),"fonts/DroidHindi.ttf");
		
		textTitle=(TextView) findViewById(R.id.myTitle);
		textTitle.setTypeface(typefaceHindi);
        textTitle.setText(pageTitle);
        
        btnPrev = (ImageView) findViewById(R.id.btnprev);
        btnNext = (ImageView) findViewById(R.id.btnnext);
        btnHome = (ImageView) findViewById(R.id.btnhome);
        
        // All three buttons share this activity as their listener; onClick tells them apart by
        // view id.
        btnPrev.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnHome.setOnClickListener(this);
        
        // Both views are kept for setNewImage, which resets the image container's layout and
        // scrolls back to the top on each page change.
        linearImage = (LinearLayout)findViewById(R.id.linearImages);
        
        sv = (ScrollView)findViewById(R.id.scrollImages);
		
	}
	
	/**
	 * Builds a default AdRequest and loads it into the banner defined in the layout.
	 */
	private void LoadAd() {

		adBannerView = (AdView) findViewById(R.id.banner_ad);  //for admob

		adRequest = new AdRequest.Builder().build();

		adBannerView.loadAd(adRequest);

	}
}
