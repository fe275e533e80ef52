/*
 * Builds the home screen: a banner ad, a pulsing header icon for one randomly chosen promoted app,
 * and a grid of up to two promoted app links. onCreate loads fonts and the image loader, then, if
 * online, starts AdDataFetch, which posts for the app list, picks two distinct entries and sends
 * message 0 to data_handler. Message 0 shows the grid on the UI thread and, if still online,
 * starts GetMarketAppTask, whose result arrives as message 1 and fills the header icon. Tapping a
 * grid item asks for confirmation before opening the Play Store.
 */
package com.jd.globle.tarkeebenamaz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jd.globle.tarkeebenamaz.TapToStartActivity.AdData;
import com.jd.globle.tarkeebenamaz.exit.ExitListActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class HomeActivity extends Activity {

	/**
	 * Log tag used when GetMarketAppTask logs the raw response.
	 */
	String TAG = "HomeActivity ::";

	/**
	 * Static reference to the latest created instance, set in onCreate so other screens can reach
	 * it.
	 */
	public static Activity home_activity;

	/**
	 * Typefaces loaded from assets in onCreate; they are null until then, so code using them must
	 * run after that point.
	 */
	public static Typeface font_type;
	public static Typeface roboto_font_type;

	GetMarketAppTask get_market_app_task;
	/**
	 * Filled by GetMarketAppTask on its worker thread and read by data_handler for message 1;
	 * cleared at the start of each task run.
	 */
	ArrayList<HomeHeaderAppClass> array_home_header_app = new ArrayList<HomeHeaderAppClass>();
	HomeHeaderAppClass home_header_app_data;
	/**
	 * Name, package and icon URL of the header app picked in message 1; app_pakage is what the
	 * header click opens.
	 */
	String app_name, app_pakage, app_icon_url;
	/**
	 * This app's own package, captured in GetMarketAppTask.onPreExecute so the list can skip it.
	 */
	String app_pakage_name;

	/**
	 * arrAdData holds every fetched entry except this app; arraydata holds the at most two entries
	 * picked from it for the grid.
	 */
	ArrayList<AdData> arrAdData = new ArrayList<AdData>();
	ArrayList<AdData> arraydata = new ArrayList<AdData>();

	/**
	 * Process-wide image loader; it must be initialised in onCreate before any displayImage call.
	 */
	protected ImageLoader image_loader = ImageLoader.getInstance();
	DisplayImageOptions image_loader_options;

	ActionBar actionBar;
	GridView gridView;
	RecordHolder RecordHolder;
	String response_string, pakage_name;
	/**
	 * Indices already picked from arrAdData, used to keep the two picks distinct.
	 */
	ArrayList<Integer> random;
	RelativeLayout rel_topapp;
	RelativeLayout rel_ratus;
	ImageView img_top_app;
	TextView txt_new_app;
	TextView txt_actionTitle;

	AdView admob_banner_view;
	AdRequest banner_adRequest;

	InterstitialAd admob_interstitial;
	AdRequest interstial_adRequest;

	WebView html_webview;
	String html_url;

	// Dialog
	Dialog ad_conform_dialog;
	Button btn_ad_yes, btn_ad_no;
	TextView txt_ad_header, txt_ad_message;
	String ad_header, ad_message;

	Button btn_second;

	ProgressDialog progressDialog;

	/**
	 * Created as a field on the main thread, so handleMessage runs on the UI thread and the
	 * background tasks send results here instead of touching views. Message 0 means the ad list is
	 * ready, 1 means the header list is ready, and 99, sent on failures, falls to default and does
	 * nothing.
	 */
	private Handler data_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// switch according to the message what
			// you sent to the handler

			switch (msg.what) {

			case 0:
				// arraydata is empty when the fetch found nothing, and then the grid stays hidden.
				if (arraydata.size() > 0) {
					showAd(arraydata);
				}

				// Starting the header task here means it begins only after AdDataFetch has sent
				// message 0.
				boolean is_online_for_top_app = RatingClass
						.isOnline(HomeActivity.this);
				if (is_online_for_top_app) {
					get_market_app_task = new GetMarketAppTask();
					get_market_app_task.execute();
				} else {
					// Offline: the header stays hidden.
					rel_topapp.setVisibility(View.GONE);
					img_top_app.setVisibility(View.GONE);
				}

				break;
			case 1:
				if (array_home_header_app.size() > 0) {

					int min = 0;
					// Picks a uniform index in [0, size-1]: with 3 apps, max is 2 and nextInt(3)
					// yields 0, 1 or 2.
					int max = array_home_header_app.size() - 1; // As Array Start
																// from '0' so -1
					Random r = new Random();
					int random_no = r.nextInt(max - min + 1) + min;

					Log.e("Random No ::", String.valueOf(random_no));

					app_name = array_home_header_app.get(random_no).app_name
							.trim();
					app_pakage = array_home_header_app.get(random_no).app_pakage_name
							.trim();
					app_icon_url = array_home_header_app.get(random_no).app_icon_url
							.trim();

					// optString gives "" for a missing app_icon, so an entry without an icon hides
					// the header instead of loading an empty URL.
					if (app_icon_url.length() > 0) {
						rel_topapp.setVisibility(View.VISIBLE);
						img_top_app.setVisibility(View.VISIBLE);
						image_loader.displayImage(app_icon_url, img_top_app,
								image_loader_options);
					} else {
						rel_topapp.setVisibility(View.GONE);
						img_top_app.setVisibility(View.GONE);
					}

				} else {
					// No entries, because all were filtered out or none came back, keeps the
					// header hidden.
					rel_topapp.setVisibility(View.GONE);
					img_top_app.setVisibility(View.GONE);
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Any failure during setup is caught and printed, leaving the screen partly set up rather
		// than crashing.
		try {
			super.onCreate(savedInstanceState);

			setContentView(R.layout.home);

			home_activity = HomeActivity.this;

			/**
			 * Font Style
			 * */
			roboto_font_type = Typeface.createFromAsset(getAssets(),
					AppHelper.roboto_font_path);
			// Fonts are loaded before setupActionbar, which applies font_type to the header text.
			font_type = Typeface.createFromAsset(getAssets(),
					AppHelper.font_path);

			// Initialised before any displayImage; the options show the same loading drawable
			// while loading, for an empty URL and on failure, and cache in memory and on disc.
			image_loader.init(ImageLoaderConfiguration
					.createDefault(HomeActivity.this));
			image_loader_options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.exit_sample_loading)
					.showImageForEmptyUri(R.drawable.exit_sample_loading)
					.showImageOnFail(R.drawable.exit_sample_loading)
					.cacheInMemory(true).cacheOnDisc(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();

			// Runs before the fetch so the header views are bound and hidden before data_handler
			// can show them.
			setupActionbar();

			LoadAd();

			boolean is_online_check = RatingClass.isOnline(HomeActivity.this);
			// Offline at launch means neither task runs, so the grid and header stay hidden.
			if (is_online_check) {
				new AdDataFetch().execute();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Binds the header views and hides them until message 1 picks an app, starts the pulse
	 * animation and wires the click to the chosen app's store page.
	 */
	private void setupActionbar() {

		rel_topapp = (RelativeLayout) findViewById(R.id.home_topapp_layout);
		img_top_app = (ImageView) findViewById(R.id.home_img_appicon);
		txt_new_app = (TextView) findViewById(R.id.home_txt_newapp);

		txt_new_app.setTypeface(font_type);
		rel_topapp.setVisibility(View.GONE);
		img_top_app.setVisibility(View.GONE);

		// Scales between full size and 90% about the view's centre, 600 ms each way, reversing
		// forever so the icon pulses.
		Animation a = new ScaleAnimation(1f, 0.90f, 1f, 0.90f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		img_top_app.startAnimation(a);
		a.setDuration(600);
		a.setInterpolator(new LinearInterpolator());
		a.setRepeatCount(Animation.INFINITE);
		a.setRepeatMode(Animation.REVERSE);

		rel_topapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// app_pakage is set only in message 1; the link is rate_url followed by the
				// trimmed package name.
				if (app_pakage.length() > 0) {
					String app_link = AppHelper.rate_url
							+ app_pakage.trim();
					RatingClass.GoToApp(HomeActivity.this, app_link);
				}

			}
		});

	}

	/**
	 * Loads the layout's banner AdView with a plain request.
	 */
	private void LoadAd() {

		// Google AdMob Ad
		admob_banner_view = (AdView) findViewById(R.id.banner_ad);

		banner_adRequest = new AdRequest.Builder().build();
		admob_banner_view.loadAd(banner_adRequest);
	}

	private void showAd(final ArrayList<AdData> data) {

		// Each call inflates a fresh applink_layout into staticlink_lay and makes that container
		// visible.
		if (data.size() > 0) {
			RelativeLayout mainLayout_static_ad_link = (RelativeLayout) findViewById(R.id.staticlink_lay);
			mainLayout_static_ad_link.setVisibility(View.VISIBLE);

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.applink_layout, null);
			mainLayout_static_ad_link.addView(view);

			gridView = (GridView) view.findViewById(R.id.gridView1);
			GridViewAdapter adapter = new GridViewAdapter(HomeActivity.this,
					R.layout.applink_listitem, data);
			gridView.setAdapter(adapter);

			// Clicks look up the entry by grid position in the same list the adapter shows, then
			// ask before leaving the app.
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					String app_name = data.get(position).getApp_name()
							.trim();
					String pakage_name = data.get(position)
							.getPackage_name().trim();

					GotoAppStoreDialog(app_name, pakage_name);

				}
			});

		}
	}

	/**
	 * Builds a title-less transparent dialog naming the app; Yes opens its store page and No only
	 * closes it. A new dialog is made on each call and kept in ad_conform_dialog for the
	 * listeners.
	 */
	public void GotoAppStoreDialog(final String app_name, final String pakage_name) {

		ad_conform_dialog = new Dialog(HomeActivity.this,
				R.style.TransparentBackground);
		ad_conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad_conform_dialog.setContentView(R.layout.dialog_conform_playstore);

		btn_ad_yes = (Button) ad_conform_dialog
				.findViewById(R.id.dialog_clear_btn_yes);
		btn_ad_no = (Button) ad_conform_dialog
				.findViewById(R.id.dialog_clear_btn_no);

		txt_ad_header = (TextView) ad_conform_dialog
				.findViewById(R.id.dialog_clear_txt_header);
		txt_ad_message = (TextView) ad_conform_dialog
				.findViewById(R.id.dialog_clear_txt_message);

		/**
		 * Set Typeface
		 */

		btn_ad_yes.setTypeface(roboto_font_type);
		btn_ad_no.setTypeface(roboto_font_type);
		txt_ad_header.setTypeface(roboto_font_type);
		txt_ad_message.setTypeface(roboto_font_type);

		/**
		 * Set Text
		 */

		ad_header = app_name;
		ad_message = "Are you sure you want to open " + app_name
				+ " in Play Store?";

		txt_ad_header.setText(ad_header);
		txt_ad_message.setText(ad_message);

		btn_ad_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					startActivity(new Intent(
									Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pakage_name)));
					ad_conform_dialog.dismiss();
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ pakage_name)));
					ad_conform_dialog.dismiss();
				}

			}
		});

		btn_ad_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				ad_conform_dialog.dismiss();
			}
		});

		ad_conform_dialog.show();

	}

	/**
	 * Runs getAdData off the UI thread, picks up to two distinct random entries and sends message
	 * 0; any exception sends 99, which the handler ignores.
	 */
	private class AdDataFetch extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void[] params) {

			try {
				getAdData();

				// Random Number between No of Apps
				if (arrAdData.size() > 0) {
					// With no entries, this block is skipped and arraydata stays the empty list
					// from its field initialiser.
					Random rand = new Random();

					// SELECTING 2 APPS FROM TOTAL ADS
					int max_random = 2;
					arraydata = new ArrayList<AdData>(max_random);
					random = new ArrayList<Integer>(max_random);

					// Keep drawing until enough distinct apps are picked
					for (int i = 0; i < max_random && i < arrAdData.size();) {
						int index = rand.nextInt(arrAdData.size());

						if (!random.contains(index)) {
							random.add(index);// this index is not present in
												// the list so add it to the
												// list
							AdData temp = arrAdData.get(index);
							arraydata.add(temp);
							i++;
						}

					}

				}

				data_handler.sendMessage(data_handler.obtainMessage(0));
			} catch (Exception e) {
				data_handler.sendMessage(data_handler.obtainMessage(99));
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Posts this app's package as form field packagename to home_static_url and appends each
	 * returned entry, except this app, to arrAdData. Expects a JSON object whose data array holds
	 * app_name, package_name and app_icon strings.
	 */
	@SuppressLint("NewApi")
	private void getAdData() {

		// defaultHttpClient
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// Sets a permit-all StrictMode policy on the calling thread, here the AsyncTask worker, so
		// network calls there are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		HttpPost httpPost;

		httpPost = new HttpPost(AppHelper.home_static_url);

		try {

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(
					3);
			nameValuePairs.add(new BasicNameValuePair("packagename",
					getPackageName()));

			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			// Making HTTP Request

			try {
				HttpResponse response = httpClient.execute(httpPost);
				response_string = EntityUtils.toString(response.getEntity());

			} catch (Exception e) {
				e.printStackTrace();
				// A failed request returns early with arrAdData unchanged; finally still shuts
				// down the connection manager.
				return;
			} finally {
				httpClient.getConnectionManager().shutdown();
			}

			Log.i("Response : ", response_string);

			JSONObject resultObj = new JSONObject(response_string);
			// getJSONArray and getString throw JSONException on a missing key; the outer catch
			// ignores it, keeping entries added before the bad one.
			JSONArray dataArray = resultObj.getJSONArray("data");

			for (int i = 0; i < dataArray.length(); i++) {

				JSONObject item = dataArray.getJSONObject(i);
				String appName = item.getString("app_name");
				String packageName = item.getString("package_name");
				String appIcon = item.getString("app_icon");

				pakage_name = getApplicationContext().getPackageName().trim();
				// Skips this app's own listing.
				if (!packageName.equals(pakage_name)) {
					AdData ad = new AdData();
					ad.setApp_name(appName);
					ad.setPackage_name(packageName);
					ad.setApp_icon(appIcon);
					arrAdData.add(ad);
					// Hands the growing list to AdData after each addition.
					AdData.setArrAdData(arrAdData);

				}

			}

		} catch (JSONException | IOException e) {
		}

	}

	/**
	 * Grid adapter: each cell shows an entry's icon and name, reusing recycled rows through their
	 * RecordHolder tag.
	 */
	private class GridViewAdapter extends ArrayAdapter<AdData> {

		Context context;
		int layoutResourceId;
		ArrayList<AdData> data = new ArrayList<AdData>();

		public GridViewAdapter(Context context, int layoutResourceId,
				ArrayList<AdData> data) {
			super(context, layoutResourceId, data);
			this.layoutResourceId = layoutResourceId;
			this.context = context;
			this.data = data;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;

			// New rows are inflated and their views looked up once; recycled rows already carry
			// their holder as the tag.
			if (row == null) {

				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				row = inflater.inflate(layoutResourceId, parent, false);
				RecordHolder = new RecordHolder();

				RecordHolder.appIcon = (ImageView) row.findViewById(R.id.appicon);
				RecordHolder.appName = (TextView) row.findViewById(R.id.appname);

				row.setTag(RecordHolder);

			}

			RecordHolder = (RecordHolder) row.getTag();

			final AdData adData = data.get(position);

			// The icon uses the loader's default options rather than image_loader_options.
			image_loader.displayImage(adData.getApp_icon(), RecordHolder.appIcon);
			RecordHolder.appName.setTypeface(font_type);
			RecordHolder.appName.setText(adData.getApp_name());

			return row;
		}

	}

	/**
	 * View holder kept in each grid row's tag so reused rows skip findViewById.
	 */
	static class RecordHolder {

		ImageView appIcon;
		TextView appName;

	}

	/**
	 * Back opens ExitListActivity and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), ExitListActivity.class);
		startActivity(i);
		finish();
	}

	/**
	 * Takes a View, the signature Android uses for layout onClick handlers; opens SecondActivity
	 * with this screen kept on the back stack.
	 */
	public void OnStart(View view){
		Intent i = new Intent(getApplicationContext(), SecondActivity.class);
		startActivity(i);
	}

	/**
	 * Fetches the promoted-app list from market_app_url through RestClient, keeps entries whose
	 * package differs from this app and sends message 1; unparseable JSON or a missing data array
	 * sends 99 instead.
	 */
	public class GetMarketAppTask extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the worker starts, so app_pakage_name is set before
			// filtering.
			app_pakage_name = getApplicationContext().getPackageName().trim();
		}

		@Override
		public String doInBackground(String... args) {

			try {

				// Cleared first so a repeated run does not append duplicates.
				array_home_header_app.clear();

				RestClient client = new RestClient(AppHelper.market_app_url);
				client.execute(0);
				String responseString = client.getResponse();
				Log.e(TAG, responseString);

				JSONObject jsonResultObj = null;

				try {
					jsonResultObj = new JSONObject(responseString);
				} catch (Exception e) {
					Log.e("JSON", e.toString());
				}

				if (jsonResultObj == null) {
					data_handler.sendMessage(data_handler.obtainMessage(99));
					return null;
				}

				JSONArray jsonResultArr = jsonResultObj.optJSONArray("data");

				if (jsonResultArr == null) {
					data_handler.sendMessage(data_handler.obtainMessage(99));
					return null;
				}

				for (int i = 0; i < jsonResultArr.length(); i++) {

					JSONObject jsonObj = jsonResultArr.optJSONObject(i);
					home_header_app_data = new HomeHeaderAppClass();

					// optString returns "" for missing keys, so an entry lacking package_name is
					// kept with an empty package.
					String app_name = jsonObj.optString("app_name");
					String pakage_name = jsonObj.optString("package_name");
					String icon_url = jsonObj.optString("app_icon");

					if (!app_pakage_name.equals(pakage_name)) {

						home_header_app_data.app_name = app_name;
						home_header_app_data.app_pakage_name = pakage_name;
						home_header_app_data.app_icon_url = icon_url;
						array_home_header_app.add(home_header_app_data);
					}

				}

				// Sent after every entry is added, so message 1 sees the complete list.
				data_handler.sendMessage(data_handler.obtainMessage(1));
			} catch (Exception e) {
				e.printStackTrace();

			}
			return null;

		}

		@Override
		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Rating and sharing are handed to RatingClass with the application context.
	 */
	public void OnRate (View view){
		RatingClass.RateApp(getApplicationContext());
	}

	public void OnShare (View view){
		RatingClass.ShareApp(getApplicationContext());
	}


}
