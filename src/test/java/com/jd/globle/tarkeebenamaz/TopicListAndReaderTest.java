/*
 * Robolectric tests for the topic list, SecondActivity, and the page reader, LastPage. Before each
 * test, all 29 topic buttons are tapped, and each title and started intent is kept so the reader
 * can be checked against what the list sent. An intent carries the title as pageTitle, the
 * zero-based topic index as count, and up to six drawable ids under KEYS. The reader must show
 * each non-zero id in the matching ImageView and hide the rest. Next and Prev step through the
 * same topics in order and toast at either end.
 */
package com.jd.globle.tarkeebenamaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicListAndReaderTest {

	/**
	 * The 29 topic buttons in list order: index i is topic i + 1 and must send count i.
	 */
	static final int[] BUTTONS = { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4,
			R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10,
			R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15,
			R.id.btn16, R.id.btn17, R.id.btn18, R.id.btn19, R.id.btn20,
			R.id.btn21, R.id.btn22, R.id.btn23, R.id.btn24, R.id.btn25,
			R.id.btn26, R.id.btn27, R.id.btn28, R.id.btn29 };
	/**
	 * KEYS[slot] names the extra whose drawable id belongs in PAGES[slot], so the two arrays are
	 * read in step.
	 */
	static final String[] KEYS = { "key", "key2", "key3", "key4", "key5", "key6" };
	static final int[] PAGES = { R.id.imageView1, R.id.imageView2,
			R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6 };

	SecondActivity list;
	/**
	 * Filled by the setup, index for index with BUTTONS.
	 */
	String[] titles = new String[29];
	Intent[] topics = new Intent[29];

	// taps every topic of the list, keeping what each shows and the intent it starts
	@Before
	public void tapEveryTopic() {
		ActivityController<SecondActivity> controller = Robolectric
				.buildActivity(SecondActivity.class).setup();
		list = controller.get();
		for (int i = 0; i < 29; i++) {
			Button button = (Button) list.findViewById(BUTTONS[i]);
			titles[i] = button.getText().toString();
			button.performClick();
			// Each tap's intent is popped right after the tap, so topics[i] is exactly the one
			// that button i started.
			topics[i] = shadowOf(list).getNextStartedActivity();
			controller.pause().resume();
		}
	}

	static LastPage open(Intent topic) {
		return Robolectric.buildActivity(LastPage.class, topic).setup().get();
	}

	void assertShowsTopic(LastPage reader, int i) {
		assertEquals(titles[i], ((TextView) reader.findViewById(R.id.myTitle))
				.getText().toString());
		for (int slot = 0; slot < 6; slot++) {
			ImageView page = (ImageView) reader.findViewById(PAGES[slot]);
			int res = topics[i].getIntExtra(KEYS[slot], 0);
			// A missing extra reads as 0 and means the slot must be hidden. Any other value must
			// be the resource the ImageView's drawable was created from.
			if (res == 0) {
				assertEquals(View.GONE, page.getVisibility());
			} else {
				assertEquals(View.VISIBLE, page.getVisibility());
				assertEquals(res, shadowOf(page.getDrawable()).getCreatedFromResId());
			}
		}
	}

	@Test
	public void topicListTitlesInHindiAndOpensTheTopicsPages() {
		Button first = (Button) list.findViewById(R.id.btn1);
		assertNotNull(first.getTypeface());
		assertNotEquals(Typeface.DEFAULT, first.getTypeface());
		for (int i = 0; i < 29; i++) {
			// Titles are numbered from 1, so index 2 must begin with "3. ".
			assertTrue(titles[i], titles[i].startsWith((i + 1) + ". "));
			// Each title must hold at least one Devanagari character, U+0900 to U+097F.
			assertTrue(titles[i], titles[i].matches(".*[\u0900-\u097f].*"));
			assertEquals(LastPage.class.getName(), topics[i].getComponent().getClassName());
			assertEquals(titles[i], topics[i].getStringExtra("pageTitle"));
			// count is zero-based, one below the number in the title.
			assertEquals(i, topics[i].getIntExtra("count", -1));
		}
		// topic 25 has four pages, and the topic after it starts afresh
		assertEquals(R.drawable.janaze_ki_namaz_1, topics[24].getIntExtra("key", 0));
		// Reading key2 of topic 26 with a default of -1 and getting 0 proves the extra is present
		// and set to 0, not left out or carried over from topic 25.
		assertEquals(R.drawable.janaze_ki_namaz_2_2, topics[24].getIntExtra("key4", 0));
		assertEquals(0, topics[25].getIntExtra("key2", -1));
	}

	@Test
	public void readerShowsEachTopicThroughNextAndPrev() {
		LastPage reader = open(topics[0]);
		assertShowsTopic(reader, 0);
		// Next walks from topic 1 to topic 29, then Prev walks back to topic 1, checking every
		// topic's pages on the way.
		for (int i = 1; i < 29; i++) {
			reader.findViewById(R.id.btnnext).performClick();
			assertShowsTopic(reader, i);
		}
		for (int i = 27; i >= 0; i--) {
			reader.findViewById(R.id.btnprev).performClick();
			assertShowsTopic(reader, i);
		}
		// Home returns to the topic list.
		reader.findViewById(R.id.btnhome).performClick();
		assertEquals(SecondActivity.class.getName(), shadowOf(reader)
				.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnTheTopicListCloses() {
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void eachTopicOpensOnItsOwnPagesAndPrevFromTheLastShowsTopic28() {
		// Opening each intent fresh checks that the reader starts on the topic it was sent, not on
		// the first.
		for (int i = 0; i < 29; i++) {
			assertShowsTopic(open(topics[i]), i);
		}
		// Prev from the last topic must land on index 27, topic 28.
		LastPage reader = open(topics[28]);
		reader.findViewById(R.id.btnprev).performClick();
		assertShowsTopic(reader, 27);
	}

	@Test
	public void nextAndPrevAtEitherEndToastAndStay() {
		LastPage reader = open(topics[0]);
		// At either end the button toasts and the reader keeps showing the same topic.
		reader.findViewById(R.id.btnprev).performClick();
		assertEquals("This is the first page.", ShadowToast.getTextOfLatestToast());
		assertShowsTopic(reader, 0);

		reader = open(topics[28]);
		reader.findViewById(R.id.btnnext).performClick();
		assertEquals("This is the last page.", ShadowToast.getTextOfLatestToast());
		assertShowsTopic(reader, 28);
	}
}
