package com.weldatra.paysdk.storage.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A message (title and text); a list of them is held in entries.
 */
public class ListData {
	/**
	 * A raw list; its items are untyped, so readers must cast them.
	 */
	public List entries = new ArrayList();
	public String title;
	public String message;
}
