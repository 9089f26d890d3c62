/*
 * Keeps the accounts saved on the device in a SQLite users table whose username column is unique.
 * openDatabase must run before any query, since db stays null until then. Both queries go through
 * read, which fills LocalRecord objects and closes each cursor.
 */
package com.weldatra.paysdk.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts saved on this device, in the users table of the database "mch_users.db".
 */
public class UserDao {
	private static final String DATABASE_NAME = "mch_users.db";
	private static final String[] COLUMNS = { "username", "password" };

	private final SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public UserDao(Context context) {
		// Version 1 with an empty onUpgrade: raising the version would leave the existing table
		// unchanged.
		helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE users (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " username TEXT UNIQUE NOT NULL, password TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public void openDatabase() {
		db = helper.getWritableDatabase();
	}

	public void closeDatabase() {
		helper.close();
	}

	/** In the order they were saved. */
	public List queryAllUsers() {
		return read(db.query("users", COLUMNS, null, null, null, null, "_id"));
	}

	/** null when no such account is saved. */
	public LocalRecord findUser(String username) {
		List users = read(db.query("users", COLUMNS, "username = ?", new String[] { username }, null, null, null));
		// username is UNIQUE, so at most one row matches; the first is taken.
		return users.isEmpty() ? null : (LocalRecord) users.get(0);
	}

	private List read(Cursor cursor) {
		List users = new ArrayList();
		try {
			while (cursor.moveToNext()) {
				LocalRecord user = new LocalRecord();
				// Indexes follow COLUMNS: 0 is username, 1 is password.
				user.username = cursor.getString(0);
				user.password = cursor.getString(1);
				users.add(user);
			}
		} finally {
			cursor.close();
		}
		return users;
	}
}
