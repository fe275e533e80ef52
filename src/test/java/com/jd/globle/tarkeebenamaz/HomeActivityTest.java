/*
 * Robolectric tests for the home screen, run against a local AppListServer whose URLs replace
 * AppHelper's two list URLs before any activity starts. Each test launches HomeActivity and waits
 * through MainLooperWait until the market-app task has finished. It then clicks views and reads
 * the intents that the application recorded as started. The server lists the app's own package
 * plus two others, and the grid and top-app header must show only the other two. The offline and
 * empty-server cases check that the grid and header stay hidden.
 */
package com.jd.globle.tarkeebenamaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import appserver.AppListServer;

import com.jd.globle.tarkeebenamaz.TapToStartActivity.AdData;
import com.jd.globle.tarkeebenamaz.exit.ExitListActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * The package under test. The server lists it first, and the tests check that it never reaches
	 * the grid or the header pick.
	 */
	static final String OWN = "com.jd.globle.tarkeebenamaz";

	AppListServer server;
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void serve() throws Exception {
		server = new AppListServer();
		server.add("Own", OWN, "http://localhost:1/own.png", "");
		server.add("Alpha", "com.example.alpha", "http://localhost:1/a.png", "");
		server.add("Beta", "com.example.beta", "http://localhost:1/b.png", "");
		// The static URLs are set before any activity is built so that its loads reach this
		// server; each test gets a fresh server on its own port.
		AppHelper.home_static_url = server.url("/homestatic.php");
		AppHelper.market_app_url = server.url("/topapp.php");
	}

	@After
	public void stop() {
		server.stop();
	}

	// launches HomeActivity and waits until both loads are done
	HomeActivity launch() throws Exception {
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class)
				.setup().get();
		// Idles the main looper for up to 10 seconds until the task exists and reports FINISHED;
		// the assert fails the test on timeout.
		assertTrue(MainLooperWait.until(() -> home.get_market_app_task != null
				&& home.get_market_app_task.getStatus() == AsyncTask.Status.FINISHED,
				10000));
		return home;
	}

	/**
	 * Reads the package of each grid item and asserts two items with two distinct packages, so a
	 * duplicate pick fails here instead of collapsing in the set.
	 */
	static Set<String> gridPackages(HomeActivity home) {
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		Set<String> packages = new HashSet<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			packages.add(((AdData) grid.getAdapter().getItem(i)).getPackage_name());
		}
		assertEquals("two distinct apps", 2, packages.size());
		assertEquals(2, grid.getAdapter().getCount());
		return packages;
	}

	/**
	 * Pops the next intent the application recorded as started, or null when none is left; the
	 * tests use the null to show that a No tap started nothing.
	 */
	Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void moreAppsShowTwoAppsAndOpenTheStoreDialog() throws Exception {
		HomeActivity home = launch();
		assertEquals(View.VISIBLE, home.findViewById(R.id.staticlink_lay).getVisibility());
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		ListAdapter adapter = grid.getAdapter();
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((TextView) adapter.getView(i, null, grid)
					.findViewById(R.id.appname)).getText().toString());
		}
		// Three apps are served, but only Alpha and Beta may show, because the own app is left
		// out.
		assertEquals(Set.of("Alpha", "Beta"), names);

		AdData first = (AdData) adapter.getItem(0);
		// Clicking position 0 must raise the store confirmation dialog for the first adapter item,
		// whichever app that is.
		grid.performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to open " + first.getApp_name()
				+ " in Play Store?", ((TextView) dialog
				.findViewById(R.id.dialog_clear_txt_message)).getText().toString());
		dialog.findViewById(R.id.dialog_clear_btn_yes).performClick();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + first.getPackage_name(),
				store.getDataString());
		assertFalse(dialog.isShowing());

		grid.performItemClick(null, 1, 1);
		dialog = ShadowDialog.getLatestDialog();
		// No closes the dialog and starts nothing, so the queue of started intents stays empty.
		dialog.findViewById(R.id.dialog_clear_btn_no).performClick();
		assertFalse(dialog.isShowing());
		assertNull(nextStarted());
	}

	@Test
	public void topAppHeaderShowsAndOpensItsStorePage() throws Exception {
		HomeActivity home = launch();
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_topapp_layout).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_img_appicon).getVisibility());
		home.findViewById(R.id.home_topapp_layout).performClick();
		Intent store = nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The header opens the store page of whichever other app was picked; the message shows the
		// actual link if it matches neither.
		assertTrue(store.getDataString(), Set.of(AppHelper.rate_url
				+ "com.example.alpha", AppHelper.rate_url + "com.example.beta")
				.contains(store.getDataString()));
	}

	@Test
	public void startRateAndShare() throws Exception {
		HomeActivity home = launch();
		ViewGroup buttons = (ViewGroup) home.findViewById(R.id.layout_ll);

		// The start image opens the topic list, SecondActivity.
		home.findViewById(R.id.imgstart).performClick();
		assertEquals(SecondActivity.class.getName(), nextStarted().getComponent()
				.getClassName());

		((ViewGroup) buttons.getChildAt(1)).getChildAt(0).performClick();
		// The first child of the second row rates the app with a VIEW intent on rate_url plus the
		// own package, carrying NEW_TASK as GoToApp sets it.
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(AppHelper.rate_url + OWN, rate.getDataString());
		assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		((ViewGroup) buttons.getChildAt(2)).getChildAt(0).performClick();
		// The first child of the third row shares: a chooser with NEW_TASK wraps a plain-text SEND
		// intent whose text holds the same store link.
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertTrue((chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
				AppHelper.rate_url + OWN));
	}

	@Test
	public void offlineRequestsNothingAndHidesTheHeader() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removes the active network before the activity is built; RatingClass.isOnline returns
		// false when it is null.
		shadowOf(cm).setActiveNetworkInfo(null);
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class)
				.setup().get();
		// Waits 1.5 seconds for a grid that must never appear, so until has to return false.
		assertFalse(MainLooperWait.until(
				() -> home.findViewById(R.id.gridView1) != null, 1500));
		assertNull(home.get_market_app_task);
		assertTrue(home.arrAdData.isEmpty());
		assertEquals(View.GONE, home.findViewById(R.id.home_topapp_layout).getVisibility());
	}

	@Test
	public void backOpensTheExitScreen() throws Exception {
		HomeActivity home = launch();
		// Back must open the exit screen and finish the home screen.
		home.onBackPressed();
		assertEquals(ExitListActivity.class.getName(), nextStarted().getComponent()
				.getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void randomPicksNeverRepeatAndNeverShowTheOwnApp() throws Exception {
		// Picks are random, so the test launches six times. Each launch must show both other apps
		// exactly once and pick a header app other than the own one.
		for (int run = 0; run < 6; run++) {
			HomeActivity home = launch();
			assertEquals(Set.of("com.example.alpha", "com.example.beta"),
					gridPackages(home));
			assertNotEquals(OWN, home.app_pakage);
		}
	}

	@Test
	public void withoutAMarketAppYesOpensTheHttpStorePage() throws Exception {
		HomeActivity home = launch();
		// With checkActivities(true), starting an intent that nothing resolves throws. Only the
		// registered browser takes the http link, so with no market handler the Yes tap must fall
		// back to it.
		shadowOf(app).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=com.example.alpha"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		// Raises the dialog directly for Alpha instead of going through the grid.
		home.GotoAppStoreDialog("Alpha", "com.example.alpha");
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_clear_btn_yes).performClick();
		assertEquals(web.getDataString(), nextStarted().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void nothingUsableLeavesGridAndHeaderHidden() throws Exception {
		// A fresh server with no apps listens on a new port, so both URLs are set again.
		server.stop();
		server = new AppListServer();
		AppHelper.home_static_url = server.url("/homestatic.php");
		AppHelper.market_app_url = server.url("/topapp.php");
		HomeActivity home = launch();
		// With nothing served, the grid view does not exist and both the link area and the header
		// are gone.
		assertNull(home.findViewById(R.id.gridView1));
		assertEquals(View.GONE, home.findViewById(R.id.staticlink_lay).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.home_topapp_layout).getVisibility());

		// An app whose icon URL is empty is still not enough for the header to show.
		server.add("No icon", "com.example.noicon", "", "");
		home = launch();
		assertEquals(View.GONE, home.findViewById(R.id.home_topapp_layout).getVisibility());

		// With the server stopped, the next activity's requests get no answer. The grid must still
		// not appear within 1.5 seconds, and the header stays gone.
		server.stop();
		final HomeActivity unanswered = Robolectric.buildActivity(HomeActivity.class)
				.setup().get();
		assertFalse(MainLooperWait.until(
				() -> unanswered.findViewById(R.id.gridView1) != null, 1500));
		assertEquals(View.GONE, unanswered.findViewById(R.id.home_topapp_layout)
				.getVisibility());
	}
}
