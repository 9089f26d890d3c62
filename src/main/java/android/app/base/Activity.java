package android.app.base;

import com.weldatra.paysdk.utils.ToastHelper;

/**
 * Base of the SDK's screens: the activity itself, its log tag and a toast.
 */
public class Activity extends android.app.Activity {
	protected final Activity activity = this;
	/**
	 * getClass gives the subclass, so each screen logs under its own class name.
	 */
	protected final String logTag = getClass().getSimpleName();

	protected void showToast(String msg) {
		ToastHelper.show(this, msg);
	}
}
