package com.jd.globle.tarkeebenamaz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

// The app's loads run on real background threads: idle the main looper until their result shows.
public class MainLooperWait {

	/**
	 * Returns the condition's value at the end. It is checked once more after the deadline, so a
	 * result posted on the last idle still counts.
	 */
	public static boolean until(BooleanSupplier condition, long millis)
			throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			// Runs the results the background threads have posted to the main thread. The 20 ms
			// sleep gives those threads time between rounds.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
				return condition.getAsBoolean();
			}
			Thread.sleep(20);
		}
	}
}
