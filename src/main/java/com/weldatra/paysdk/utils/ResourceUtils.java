package com.weldatra.paysdk.utils;

import android.content.Context;

/**
 * Looks resources up by name in the app's package, so the SDK needs no generated R class.
 */
public class ResourceUtils {

	public static int getIdByName(Context context, String type, String name) {
		// Returns 0 when no resource has that name and type; no exception is thrown.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(Context context, String name) {
		return getIdByName(context, "id", name);
	}

	public static int getLayout(Context context, String name) {
		return getIdByName(context, "layout", name);
	}

	public static int getResource(Context context, String type, String name) {
		// Does the same lookup as getIdByName, with the type given by the caller.
		return getIdByName(context, type, name);
	}
}
