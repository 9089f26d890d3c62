package com.weldatra.paysdk.storage;

/**
 * An account saved on this device.
 */
public class LocalRecord {
	public String username;
	/**
	 * Read from the users table as stored; null when the column is null.
	 */
	public String password;
}
