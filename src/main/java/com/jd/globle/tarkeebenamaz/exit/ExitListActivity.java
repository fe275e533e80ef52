/*
 * Shows an exit screen that lets the user quit or go back home, and promotes other apps fetched as
 * JSON from two endpoints. onCreate builds the views, and if a network is up, StaticAdTask fetches
 * the featured apps; its success message to data_handler starts AllAdTask, which fills the list
 * below. Both tasks fill the shared lists array_static_apps and array_all_apps off the main
 * thread, and then report through data_handler, whose Handler is created on the main thread, so
 * the views are only changed there. Tapping a featured app opens a confirmation dialog that opens
 * the Play Store page for its package.
 */
package com.jd.globle.tarkeebenamaz.exit;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.globle.tarkeebenamaz.HomeActivity;
import com.jd.globle.tarkeebenamaz.R;
import com.jd.globle.tarkeebenamaz.RestClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExitListActivity extends Activity {
	String TAG = "ExitListActivity";
	String static_ad_link = "http://exitads.example/apps/exitstatic.php";
	String all_ad_link = "http://exitads.example/apps/exit.php";
	ExitStaticAppsClass exit_static_apps_data;
	ExitAllAppsClass exit_all_apps_data;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	ArrayList<ExitStaticAppsClass> array_static_apps = new ArrayList<ExitStaticAppsClass>();
	ArrayList<ExitAllAppsClass> array_all_apps = new ArrayList<ExitAllAppsClass>();
	StaticAdTask static_ad_task;
	AllAdTask all_ad_task;
	DisplayImageOptions image_loader_options;
	Context mContext;
	public static Typeface font_type;

	// header
	TextView txt_header;
	ImageView img_exit, img_cancel;
	RelativeLayout rel_header_exit, rel_header_cancel;

	// static
	TextView txt_static_app_name_1, txt_static_app_name_2, txt_no_more_apps;
	RelativeLayout rel_static_layout, rel_static_app_1, rel_static_app_2;
	ImageView img_static_app_icon_1, img_static_app_icon_2;
	String static_app_name_1, static_app_name_2, static_app_icon_url_1,
			static_app_icon_url_2, static_app_pakage_1, static_app_pakage_2;

	// All list
	ListView all_app_list;
	ExitAllAppsAdapter exit_all_apps_adapter;

	Button btn_yes, btn_no;
	Dialog internet_dialog;
	Button btn_ad_yes, btn_ad_no;
	TextView txt_dialog_header, txt_dialog_message;
	TextView txt_ad_header, txt_ad_message;
	String header, message, ad_header, ad_message;
	Dialog ad_conform_dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, which setview calls next.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setview();
	}

	private void setview() {
		try {
			setContentView(R.layout.activity_exit_layout);
			mContext = this;
			imageLoader.init(ImageLoaderConfiguration
					.createDefault(getApplicationContext()));
			// The same drawable covers loading, empty URL and failed load; RGB_565 stores 2 bytes
			// per pixel instead of the 4 of ARGB_8888, at the cost of alpha.
			image_loader_options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.exit_sample_loading)
					.showImageForEmptyUri(R.drawable.exit_sample_loading)
					.showImageOnFail(R.drawable.exit_sample_loading)
					.cacheInMemory(true).cacheOnDisc(true)
					.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
					.build();

			font_type = Typeface.createFromAsset(getAssets(),
					"ROBOTO-MEDIUM.TTF");
			// static layout
			rel_static_layout = (RelativeLayout) findViewById(R.id.app_exit_fixlink_lay);
			rel_static_app_1 = (RelativeLayout) findViewById(R.id.app_exit_static_app_layout_1);
			rel_static_app_2 = (RelativeLayout) findViewById(R.id.app_exit_static_app_layout_2);
			txt_header = (TextView) findViewById(R.id.app_exit_txt_more_apps);
			rel_header_exit = (RelativeLayout) findViewById(R.id.app_exit_header_accept_layout);
			rel_header_cancel = (RelativeLayout) findViewById(R.id.app_exit_header_cancel_layout);
			img_exit = (ImageView) findViewById(R.id.app_img_exit);
			img_cancel = (ImageView) findViewById(R.id.app_exit_img_cancel);
			img_static_app_icon_1 = (ImageView) findViewById(R.id.app_exit_img_icon_1);
			txt_static_app_name_1 = (TextView) findViewById(R.id.app_exit_txt_app_name_1);
			img_static_app_icon_2 = (ImageView) findViewById(R.id.app_exit_img_icon_2);
			txt_static_app_name_2 = (TextView) findViewById(R.id.app_exit_txt_app_name_2);

			// all list
			all_app_list = (ListView) findViewById(R.id.app_exit_applist);
			txt_no_more_apps = (TextView) findViewById(R.id.app_exit_txt_no_apps);
			txt_no_more_apps.setVisibility(View.GONE);
			txt_header.setTypeface(font_type);
			txt_static_app_name_1.setTypeface(font_type);
			txt_static_app_name_2.setTypeface(font_type);
			txt_header.setText("Do you want to Exit?");
			// Kept disabled until data_handler gets the static result, because the click handlers
			// below read entries 0 and 1 of array_static_apps.
			rel_static_app_1.setEnabled(false);
			rel_static_app_2.setEnabled(false);

			txt_no_more_apps.setTypeface(font_type);
			txt_no_more_apps.setText("No more apps by Developer");

			// Scales from 100% to 90% around the view's centre; with infinite REVERSE repeats,
			// each 600 ms leg shrinks or grows the icon, so it pulses. The one Animation instance
			// drives both icons.
			Animation i = new ScaleAnimation(1, 0.9f, 1, 0.9f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			img_static_app_icon_1.startAnimation(i);
			i.setDuration(600);
			i.setInterpolator(new LinearInterpolator());
			i.setRepeatCount(Animation.INFINITE);
			i.setRepeatMode(Animation.REVERSE);

			img_static_app_icon_2.startAnimation(i);
			i.setDuration(600);
			i.setInterpolator(new LinearInterpolator());
			i.setRepeatCount(Animation.INFINITE);
			i.setRepeatMode(Animation.REVERSE);

			// Offline, no task is started, so the list stays empty and the no-apps text stays
			// hidden behind the dialog.
			if (isOnline()) {
				static_ad_task = new StaticAdTask();
				static_ad_task.execute();
			} else {
				InternetCheckDialog();
			}
			rel_header_exit.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					GoToHome();
				}
			});
			rel_header_cancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					HomeScreen();
				}
			});
			rel_static_app_1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads the list again instead of the fields set by data_handler, so the
					// tapped slot always matches the downloaded entry.
					static_app_pakage_1 = array_static_apps.get(0).app_pakage_name
							.trim();
					static_app_name_1 = array_static_apps.get(0).app_name
							.trim();
					GotoAppStoreDialog(static_app_name_1, static_app_pakage_1);
				}
			});
			rel_static_app_2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					static_app_pakage_2 = array_static_apps.get(1).app_pakage_name
							.trim();
					static_app_name_2 = array_static_apps.get(1).app_name
							.trim();
					GotoAppStoreDialog(static_app_name_2, static_app_pakage_2);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancel path: opens HomeActivity and finishes this screen, leaving the process alive, unlike
	 * GoToHome.
	 */
	protected void HomeScreen() {
		Intent i = new Intent(getApplicationContext(), HomeActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity, then GoToHome also ends the process.
		super.onBackPressed();
		GoToHome();
	}

	// 0: static apps loaded, 1: all apps loaded, 2: download failed
	private Handler data_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Log.e(TAG, "Static Download Succeeed...");
				// A non-empty result is read at indices 0 and 1, so this branch assumes the static
				// feed holds at least two apps.
				if (array_static_apps.size() > 0) {
					rel_static_layout.setVisibility(View.VISIBLE);
					static_app_name_1 = array_static_apps.get(0).app_name
							.trim();
					static_app_name_2 = array_static_apps.get(1).app_name
							.trim();
					static_app_icon_url_1 = array_static_apps.get(0).app_icon_url
							.trim();
					static_app_icon_url_2 = array_static_apps.get(1).app_icon_url
							.trim();

					txt_static_app_name_1.setText(static_app_name_1);
					txt_static_app_name_2.setText(static_app_name_2);

					imageLoader.displayImage(static_app_icon_url_1,
							img_static_app_icon_1, image_loader_options);
					imageLoader.displayImage(static_app_icon_url_2,
							img_static_app_icon_2, image_loader_options);
				} else {
					rel_static_layout.setVisibility(View.GONE);
					txt_no_more_apps.setVisibility(View.VISIBLE);
				}
				// Enabled even when the feed is empty; then the enclosing layout is GONE, so the
				// entries can't be tapped.
				rel_static_app_1.setEnabled(true);
				rel_static_app_2.setEnabled(true);
				// The full list is fetched only after the static fetch succeeds; a failure
				// (message 2) never starts AllAdTask.
				all_ad_task = new AllAdTask();
				all_ad_task.execute();
				break;
			case 1:
				Log.e(TAG, "All Download Succeeed...");
				if (array_all_apps.size() > 0) {
					txt_no_more_apps.setVisibility(View.GONE);
					// Built anew for each result; the adapter holds the same array_all_apps list
					// that AllAdTask filled.
					exit_all_apps_adapter = new ExitAllAppsAdapter(
							ExitListActivity.this,
							R.layout.exit_list_row_layout, array_all_apps);
					all_app_list.setAdapter(exit_all_apps_adapter);
				} else {
					txt_no_more_apps.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				// Sent by either task when the response isn't a JSON object or has no "data"
				// array.
				txt_no_more_apps.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Sends the task to the background, finishes the activity, then kills this app's own process,
	 * so pending tasks and open dialogs end with it.
	 */
	protected void GoToHome() {
		moveTaskToBack(true);
		finish();
		int pid = android.os.Process.myPid();
		android.os.Process.killProcess(pid);
		System.exit(0);
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// True only if there is an active network that is connected or connecting, available, and
		// connected; a network still connecting therefore returns false.
		return (netInfo != null && netInfo.isConnectedOrConnecting()
				&& cm.getActiveNetworkInfo().isAvailable() && cm
					.getActiveNetworkInfo().isConnected());
	}

	/**
	 * Its type parameters and return value go unused: the result reaches the UI only through
	 * message 1 or 2 on data_handler.
	 */
	public class AllAdTask extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {
		}

		@Override
		public String doInBackground(String... args) {
			try {

				// Cleared first so each run replaces the list instead of appending to it.
				array_all_apps.clear();
				RestClient client = new RestClient(all_ad_link);
				client.execute(0);

				// Read right after execute, which implies execute returns once the request is
				// done; this is why it runs in doInBackground.
				String responseString = client.getResponse();
				Log.e(TAG, responseString);

				JSONObject jsonResultObj = null;
				try {
					jsonResultObj = new JSONObject(responseString);
				} catch (Exception e) {
					Log.e("JSON", e.toString());
				}
				// An unparseable body leaves jsonResultObj null and is reported as message 2.
				if (jsonResultObj == null) {
					data_handler.sendMessage(data_handler.obtainMessage(2));
					return null;
				}
				// Expects a body such as
				// {"data":[{"app_name":…,"app_desc":…,"package_name":…,"app_icon":…}]}; if "data"
				// is missing or not an array, the result is null.
				JSONArray jsonResultArr = jsonResultObj.optJSONArray("data");
				if (jsonResultArr == null) {
					data_handler.sendMessage(data_handler.obtainMessage(2));
					return null;
				}
				for (int i = 0; i < jsonResultArr.length(); i++) {
					JSONObject jsonObj = jsonResultArr.optJSONObject(i);
					exit_all_apps_data = new ExitAllAppsClass();
					// optString gives "" for a missing key, so an entry without "app_name" still
					// joins the list with an empty name.
					exit_all_apps_data.app_name = jsonObj.optString("app_name");
					exit_all_apps_data.app_description = jsonObj
							.optString("app_desc");
					exit_all_apps_data.app_pakage_name = jsonObj
							.optString("package_name");
					exit_all_apps_data.app_icon_url = jsonObj
							.optString("app_icon");
					array_all_apps.add(exit_all_apps_data);

				}
				// Sent only after every entry is added, so the main thread reads a full list.
				data_handler.sendMessage(data_handler.obtainMessage(1));

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Same flow as AllAdTask, but reads static_ad_link into array_static_apps and reports success
	 * as message 0.
	 */
	public class StaticAdTask extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {
		}

		@Override
		public String doInBackground(String... args) {
			try {

				array_static_apps.clear();
				RestClient client = new RestClient(static_ad_link);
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
					data_handler.sendMessage(data_handler.obtainMessage(2));
					return null;
				}
				JSONArray jsonResultArr = jsonResultObj.optJSONArray("data");
				if (jsonResultArr == null) {
					data_handler.sendMessage(data_handler.obtainMessage(2));
					return null;
				}
				for (int i = 0; i < jsonResultArr.length(); i++) {
					JSONObject jsonObj = jsonResultArr.optJSONObject(i);
					exit_static_apps_data = new ExitStaticAppsClass();
					exit_static_apps_data.app_name = jsonObj
							.optString("app_name");
					exit_static_apps_data.app_description = jsonObj
							.optString("app_desc");
					exit_static_apps_data.app_pakage_name = jsonObj
							.optString("package_name");
					exit_static_apps_data.app_icon_url = jsonObj
							.optString("app_icon");
					array_static_apps.add(exit_static_apps_data);

				}
				// Message 0 makes data_handler show the two featured apps and then start
				// AllAdTask.
				data_handler.sendMessage(data_handler.obtainMessage(0));

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String result) {

		}
	}

	/**
	 * Reuses the Play Store confirmation layout with its No button hidden; OK only dismisses, and
	 * the exit screen stays usable.
	 */
	public void InternetCheckDialog() {

		internet_dialog = new Dialog(this, R.style.TransparentBackground);
		internet_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		internet_dialog.setContentView(R.layout.dialog_conform_playstore);

		btn_yes = (Button) internet_dialog.findViewById(R.id.dialog_clear_btn_yes);
		btn_no = (Button) internet_dialog.findViewById(R.id.dialog_clear_btn_no);
		btn_no.setVisibility(View.GONE);
		txt_dialog_header = (TextView) internet_dialog
				.findViewById(R.id.dialog_clear_txt_header);
		txt_dialog_message = (TextView) internet_dialog
				.findViewById(R.id.dialog_clear_txt_message);

		btn_yes.setTypeface(font_type);
		btn_no.setTypeface(font_type);
		btn_yes.setText("OK");
		txt_dialog_header.setTypeface(font_type);
		txt_dialog_message.setTypeface(font_type);

		header = "Internet issue";
		message = "Please check your internet connection!!!";
		txt_dialog_header.setText(header);
		txt_dialog_message.setText(message);

		btn_yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				internet_dialog.dismiss();
			}
		});

		internet_dialog.show();
	}

	/**
	 * pakageName is final because the Yes listener below reads it after this method returns; each
	 * call builds a new dialog and replaces ad_conform_dialog.
	 */
	public void GotoAppStoreDialog(String appName, final String pakageName) {
		ad_conform_dialog = new Dialog(this, R.style.TransparentBackground);
		ad_conform_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ad_conform_dialog.setContentView(R.layout.dialog_conform_playstore);

		btn_ad_yes = (Button) ad_conform_dialog.findViewById(R.id.dialog_clear_btn_yes);
		btn_ad_no = (Button) ad_conform_dialog.findViewById(R.id.dialog_clear_btn_no);

		txt_ad_header = (TextView) ad_conform_dialog
				.findViewById(R.id.dialog_clear_txt_header);
		txt_ad_message = (TextView) ad_conform_dialog
				.findViewById(R.id.dialog_clear_txt_message);

		btn_ad_yes.setTypeface(font_type);
		btn_ad_no.setTypeface(font_type);
		txt_ad_header.setTypeface(font_type);
		txt_ad_message.setTypeface(font_type);

		ad_header = appName;
		// For appName "Prayer Times" the message reads "Are you sure you want to open Prayer Times
		// in Play Store?".
		ad_message = "Are you sure you want to open " + appName
				+ " in Play Store?";
		txt_ad_header.setText(ad_header);
		txt_ad_message.setText(ad_message);

		btn_ad_yes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + pakageName)));
					ad_conform_dialog.dismiss();
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ pakageName)));
					ad_conform_dialog.dismiss();
				}
			}
		});
		btn_ad_no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ad_conform_dialog.dismiss();
			}
		});

		ad_conform_dialog.show();
	}

}
