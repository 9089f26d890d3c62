package com.weldatra.test;

import android.widget.EditText;

import com.weldatra.paysdk.TestSupport;
import com.weldatra.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host: points the SDK at the platform stand-in, launches
 * TestActivity as Android launches the app, and prints what the screen shows.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The server is started before the activity so what it requests at start is answered.
		PlatformServer server = TestSupport.startPlatform();
		try {
			TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
			// Ids are looked up by name at run time through resolveResId.
			for (String id : new String[] { "et_number", "edt_promoteId", "edt_promoteAccount", "edt_gameId",
					"edt_gameName", "edt_gameAppId", "edt_paysdk_signkey" }) {
				EditText field = (EditText) activity.findViewById(activity.resolveResId(id));
				System.out.println(field.getHint() + ": " + field.getText());
			}
		} finally {
			server.stop();
		}
	}
}
