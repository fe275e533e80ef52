/*
 * Runs the app once under Robolectric against a local AppListServer loaded from a tab-separated
 * file. The launcher activity is resolved from the package manager, so no class is named here.
 * After waiting up to 15 seconds for the top-app header to show and the grid to exist, it walks
 * the window's view tree. It prints each visible text and builds each grid item from the adapter,
 * then reports the header's state.
 */
package com.jd.globle.tarkeebenamaz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import appserver.AppListServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start (README): serves the apps of stubs/apps.tsv, launches the activity that the
// manifest names MAIN/LAUNCHER and prints what its home screen shows. Not one of the tests.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppListServer server = new AppListServer();
		server.load("stubs/apps.tsv");
		AppHelper.home_static_url = server.url("/store/homestatic.php");
		AppHelper.market_app_url = server.url("/store/topapp.php");

		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry. Its component class is
		// loaded by name, and the intent itself is handed to the activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName())
						.asSubclass(Activity.class), launch).setup().get();

		final View header = activity.findViewById(R.id.home_topapp_layout);
		// The wait's result is ignored: on timeout the screen is printed as it stands, and the
		// last line reports whether the header showed.
		MainLooperWait.until(() -> header.getVisibility() == View.VISIBLE
				&& activity.findViewById(R.id.gridView1) != null, 15000);

		System.out.println("Started " + activity.getClass().getName());
		print(activity.getWindow().getDecorView(), "");
		System.out.println("top-app header shows: "
				+ (header.getVisibility() == View.VISIBLE));
		server.stop();
	}

	private static void print(View view, String prefix) {
		// An invisible view ends the walk for its whole subtree, so nothing beneath it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			System.out.println(prefix + "text: " + ((TextView) view).getText());
		} else if (view instanceof GridView) {
			GridView grid = (GridView) view;
			// Grid items are built from the adapter, not read as children, and each is printed
			// with a prefix that holds its index, as in "grid app 0, text: ...".
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				print(grid.getAdapter().getView(i, null, grid), "grid app " + i + ", ");
			}
		} else if (view instanceof ViewGroup) {
			// Other containers pass the same prefix down to each child in order; views of any
			// other kind print nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), prefix);
			}
		}
	}
}
