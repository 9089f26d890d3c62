package android.app.base;

import com.weldatra.paysdk.utils.ToastHelper;

/**
 * Base of the SDK's screens: a, the activity itself; e, its log tag; h, a toast.
 */
public class Activity extends android.app.Activity {
	protected final Activity a = this;
	protected final String e = getClass().getSimpleName();

	protected void h(String msg) {
		ToastHelper.show(this, msg);
	}
}
