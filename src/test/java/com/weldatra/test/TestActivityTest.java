/*
 * Drives TestActivity's settings form. Its fields start from MCHConstant, and an arrow opens a
 * dropdown of presets whose rows can be deleted. Choosing a preset fills the address, game id and
 * game name. The set button stores the trimmed address, the derived pay-type URL and the form
 * values in MCHConstant, toasts, and finishes the activity.
 */
package com.weldatra.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.weldatra.paysdk.config.MCHConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	private static String text(TestActivity activity, String id) {
		return ((EditText) activity.findViewById(activity.resolveResId(id))).getText().toString();
	}

	@Test
	public void presetChosenRowDeletedAndSetStoresTheForm() {
		// The game name is set before the activity is built, because the form reads it when it is
		// created.
		MCHConstant.getInstance().setGameName("shown");
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		assertEquals("shown", text(activity, "edt_gameName"));

		activity.findViewById(activity.resolveResId("ib_down_arrow")).performClick();
		assertTrue(activity.dropdownWindow.isShowing());
		ListView list = (ListView) activity.dropdownWindow.getContentView();
		View row = list.getAdapter().getView(1, null, list);
		// Deleting row 1 leaves 18 rows and moves "h.php" up to position 1, so the list held 19
		// entries and shifts up after a delete.
		row.findViewById(activity.resolveResId("ib_delete")).performClick();
		assertEquals(18, list.getAdapter().getCount());
		assertEquals("h.php", list.getAdapter().getItem(1));

		// Choosing row 0 closes the popup and fills the address, game id and game name from that
		// preset.
		list.performItemClick(null, 0, 0);
		assertFalse(activity.dropdownWindow.isShowing());
		assertEquals("http://sdk-host.example/sdk.php", text(activity, "et_number"));
		assertEquals("74", text(activity, "edt_gameId"));
		assertEquals("测试游戏", text(activity, "edt_gameName"));

		((EditText) activity.findViewById(activity.resolveResId("et_number"))).setText(" x http://localhost:8080/sdk.php ");
		activity.findViewById(activity.resolveResId("btn_set")).performClick();
		MCHConstant constant = MCHConstant.getInstance();
		assertEquals("http://localhost:8080/sdk.php", constant.getIpAddress());
		// The pay-type URL is the stored address followed by "/pay/show_pay_type".
		assertEquals("http://localhost:8080/sdk.php/pay/show_pay_type", constant.getShowPayTypeUrl());
		assertEquals("74", constant.getGameId());
		assertEquals("GAME_APP_ID_PLACEHOLDER_1", constant.getGameAppid());
		assertEquals("SIGN_KEY_PLACEHOLDER", constant.getMCHKEY());
		assertEquals("点击了设定按钮", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
