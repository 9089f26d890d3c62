/*
 * Drives the saved-login dropdown against the users table. setUp gives the dropdown an activity
 * and two inputs, then opens and closes UserDao once so the table exists before the tests write
 * rows to it with plain SQL. The tests check that the newest row is listed first, that choosing a
 * row fills both inputs and closes the popup, and that a store with no rows creates no popup.
 */
package com.weldatra.paysdk.bean.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weldatra.paysdk.storage.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputHistoryDropdownTest {
	private InputHistoryDropdown dropdown;

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		dropdown = new InputHistoryDropdown();
		dropdown.activity = activity;
		dropdown.accountInput = new EditText(activity);
		dropdown.passwordInput = new EditText(activity);
		LinearLayout form = new LinearLayout(activity);
		form.addView(dropdown.accountInput);
		form.addView(dropdown.passwordInput);
		activity.setContentView(form);
		// Opening and closing the DAO here leaves mch_users.db with its users table, which the
		// test then writes into through openOrCreateDatabase.
		UserDao dao = new UserDao(activity);
		dao.openDatabase();
		dao.closeDatabase();
	}

	@Test
	public void choosingASavedAccountFillsBothFields() {
		SQLiteDatabase db = dropdown.activity.openOrCreateDatabase("mch_users.db", 0, null);
		db.execSQL("INSERT INTO users (username, password) VALUES (?, ?)", new Object[] { "first", "p1" });
		db.execSQL("INSERT INTO users (username, password) VALUES (?, ?)", new Object[] { "second", "p2" });
		db.close();

		dropdown.showHistory();
		ListView list = (ListView) dropdown.popup.getContentView();
		// "second" was inserted last yet sits at position 0, so the list is ordered newest first.
		TextView newest = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals("second", newest.getText().toString());
		// Position 1 is therefore "first", and its password p1 must land in the password input.
		list.performItemClick(null, 1, 1);
		assertEquals("first", dropdown.accountInput.getText().toString());
		assertEquals("p1", dropdown.passwordInput.getText().toString());
		assertFalse(dropdown.popup.isShowing());

		// Showing the list again still gives two entries with "second" on top, so choosing an
		// account neither removes nor reorders saved rows.
		dropdown.showHistory();
		list = (ListView) dropdown.popup.getContentView();
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("second", list.getAdapter().getItem(0));
	}

	@Test
	public void anEmptyStoreShowsNothing() {
		// With no rows in the store, popup stays null rather than holding an empty list.
		dropdown.showHistory();
		assertNull(dropdown.popup);
	}
}
