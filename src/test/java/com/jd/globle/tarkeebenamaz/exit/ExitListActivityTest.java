/*
 * Robolectric tests for the exit screen. Its two list URLs are instance fields, set on each
 * activity before setup so that its loads reach a local AppListServer serving three apps. open()
 * waits on the main looper until the all-apps task has finished. The tests then check the two
 * featured slots and the list rows, and drive the Play Store confirmation dialog through
 * assertStoreDialog. Further cases cover the offline dialog, the cancel header that returns to
 * HomeActivity, and an empty server.
 */
package com.jd.globle.tarkeebenamaz.exit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import appserver.AppListServer;

import com.jd.globle.tarkeebenamaz.HomeActivity;
import com.jd.globle.tarkeebenamaz.MainLooperWait;
import com.jd.globle.tarkeebenamaz.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitListActivityTest {

	AppListServer server;

	@Before
	public void serve() throws Exception {
		server = new AppListServer();
		server.add("Alpha", "com.example.alpha", "http://localhost:1/a.png", "First app");
		server.add("Beta", "com.example.beta", "http://localhost:1/b.png", "Second app");
		server.add("Gamma", "com.example.gamma", "http://localhost:1/c.png", "Third app");
	}

	@After
	public void stop() {
		server.stop();
	}

	// opens the exit screen on the server stand-in and waits until both loads are done
	ExitListActivity open() throws Exception {
		ActivityController<ExitListActivity> controller = Robolectric
				.buildActivity(ExitListActivity.class);
		final ExitListActivity exit = controller.get();
		// The links are assigned between get() and setup(). setup runs the lifecycle that starts
		// the loads, so the fields must already point at this server, and the server's current
		// port is read on each call.
		exit.static_ad_link = server.url("/apps/exitstatic.php");
		exit.all_ad_link = server.url("/apps/exit.php");
		controller.setup();
		// Waits up to 10 seconds; only the all-apps task is checked.
		assertTrue(MainLooperWait.until(() -> exit.all_ad_task != null
				&& exit.all_ad_task.getStatus() == AsyncTask.Status.FINISHED, 10000));
		return exit;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static View row(ExitListActivity exit, int position) {
		ListView list = (ListView) exit.findViewById(R.id.app_exit_applist);
		// Builds the row at that position straight from the adapter, with no view to recycle.
		return list.getAdapter().getView(position, null, list);
	}

	// taps the view, checks the store dialog names the app, and answers it
	static void assertStoreDialog(View tapped, String name, String pakage,
			boolean yes) {
		tapped.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Are you sure you want to open " + name + " in Play Store?",
				text(dialog.getWindow().getDecorView(), R.id.dialog_clear_txt_message));
		dialog.findViewById(yes ? R.id.dialog_clear_btn_yes : R.id.dialog_clear_btn_no)
				.performClick();
		// Either answer must close the dialog.
		assertFalse(dialog.isShowing());
		Intent started = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity();
		if (yes) {
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals("market://details?id=" + pakage, started.getDataString());
		} else {
			assertNull(started);
		}
	}

	@Test
	public void featuredAppsAndTheListShow() throws Exception {
		ExitListActivity exit = open();
		assertEquals("Do you want to Exit?", text(exit.getWindow().getDecorView(),
				R.id.app_exit_txt_more_apps));
		assertEquals(View.VISIBLE, exit.findViewById(R.id.app_exit_fixlink_lay).getVisibility());
		assertEquals("Alpha", text(exit.getWindow().getDecorView(), R.id.app_exit_txt_app_name_1));
		assertEquals("Beta", text(exit.getWindow().getDecorView(), R.id.app_exit_txt_app_name_2));

		ListView list = (ListView) exit.findViewById(R.id.app_exit_applist);
		// All three served apps are listed, including the two shown as featured.
		assertEquals(3, list.getAdapter().getCount());
		View third = row(exit, 2);
		assertEquals("Gamma", text(third, R.id.app_exitrow_txt_app_name));
		assertEquals("Third app", text(third, R.id.app_exitrow_txt_app_desc));
		ImageView rating = (ImageView) third.findViewById(R.id.app_exitrow_apprating);
		// The served data has no rating field, yet the third row must show the exit_rating_4
		// drawable.
		assertEquals(R.drawable.exit_rating_4, shadowOf(rating.getDrawable())
				.getCreatedFromResId());
		// The no-apps text stays hidden while the list has items.
		assertEquals(View.GONE, exit.findViewById(R.id.app_exit_txt_no_apps).getVisibility());
	}

	@Test
	public void tappingAFeaturedAppOrARowOpensTheStoreDialog() throws Exception {
		ExitListActivity exit = open();
		// Featured slot 2 names Beta, and its Yes opens Beta's page; the first row is checked with
		// No, which must start nothing.
		assertStoreDialog(exit.findViewById(R.id.app_exit_static_app_layout_2),
				"Beta", "com.example.beta", true);
		assertStoreDialog(row(exit, 0).findViewById(R.id.app_exitrow_main_layout),
				"Alpha", "com.example.alpha", false);
	}

	@Test
	public void offlineRequestsNothingAndSaysSo() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, no static-apps task is created and an "Internet issue" dialog
		// shows instead. Its Yes button reads OK and only closes the dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		ExitListActivity exit = Robolectric.buildActivity(ExitListActivity.class)
				.setup().get();
		assertNull(exit.static_ad_task);
		Dialog dialog = ShadowDialog.getLatestDialog();
		View content = dialog.getWindow().getDecorView();
		assertEquals("Internet issue", text(content, R.id.dialog_clear_txt_header));
		assertEquals("Please check your internet connection!!!",
				text(content, R.id.dialog_clear_txt_message));
		assertEquals("OK", text(content, R.id.dialog_clear_btn_yes));
		content.findViewById(R.id.dialog_clear_btn_yes).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelGoesBackHome() throws Exception {
		ExitListActivity exit = open();
		// Cancel must start HomeActivity and finish the exit screen.
		exit.findViewById(R.id.app_exit_header_cancel_layout).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(exit)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(exit.isFinishing());
	}

	@Test
	public void eachRowsTapNamesThatRowsApp() throws Exception {
		ExitListActivity exit = open();
		// Row i must name app i in server order, so a row wired to the wrong position fails.
		String[][] apps = { { "Alpha", "com.example.alpha" },
				{ "Beta", "com.example.beta" }, { "Gamma", "com.example.gamma" } };
		for (int i = 0; i < apps.length; i++) {
			assertStoreDialog(row(exit, i).findViewById(R.id.app_exitrow_main_layout),
					apps[i][0], apps[i][1], true);
		}
	}

	@Test
	public void anEmptyListSaysNoMoreApps() throws Exception {
		server.stop();
		// A new server with no apps: the featured area must hide, and the no-apps message must
		// show.
		server = new AppListServer();
		ExitListActivity exit = open();
		assertEquals(View.GONE, exit.findViewById(R.id.app_exit_fixlink_lay).getVisibility());
		TextView none = (TextView) exit.findViewById(R.id.app_exit_txt_no_apps);
		assertEquals(View.VISIBLE, none.getVisibility());
		assertEquals("No more apps by Developer", none.getText().toString());
	}
}
