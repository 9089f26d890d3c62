/*
 * Checks two list adapters under Robolectric. A message row hides its info text, and tapping its
 * title opens a dialog with the title and the info. A pack row shows its pack fields, and its
 * receive button sends a request to the local platform server and reports the outcome through a
 * handler. The pack test fills the game and user singletons before it builds the row, because the
 * row text and the request both read them.
 */
package com.weldatra.paysdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.weldatra.paysdk.TestSupport;
import com.weldatra.paysdk.TestSupport.RecordingHandler;
import com.weldatra.paysdk.bean.UserInfoManager;
import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.entity.PackInfo;
import com.weldatra.paysdk.http.request.PackReceiveRequest;
import com.weldatra.paysdk.utils.ResourceUtils;
import com.weldatra.platform.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {
	/**
	 * A single activity serves as the context for inflating rows and for resolving ids by name
	 * through ResourceUtils.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * If the named id is absent, findViewById returns null and the call fails with an exception
	 * rather than an assertion.
	 */
	private String text(View row, String id) {
		return ((TextView) row.findViewById(ResourceUtils.getId(activity, id))).getText().toString();
	}

	@Test
	public void messageRowsShowTheTitleAndATapShowsTheInfo() {
		int image = ResourceUtils.getResource(activity, "drawable", "icon");
		MessageListAdapter adapter = new MessageListAdapter(activity, List.of(
				Map.of("image", image, "title", "公告", "info", "今晚维护"),
				Map.of("image", image, "title", "活动", "info", "周末双倍")));
		// Position 1 picks the second map, so the row must show that map's title and not the first
		// one's.
		View row = adapter.getView(1, null, new FrameLayout(activity));
		assertEquals("活动", text(row, "title"));
		assertEquals(View.GONE, row.findViewById(ResourceUtils.getId(activity, "info")).getVisibility());

		row.findViewById(ResourceUtils.getId(activity, "title")).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("活动", shadowOf(dialog).getTitle());
		assertEquals("周末双倍", shadowOf(dialog).getMessage());
		// Pressing the positive button dismisses the dialog through a message on the main looper,
		// so the looper is idled before isShowing is read.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void packRowsShowThePackAndReceiveReachesTheHandler() throws Exception {
		// The finally block stops the server even when an assertion fails, so it does not outlive
		// this test.
		PlatformServer server = TestSupport.startPlatform();
		// The row puts this game name before the pack name, joined by a colon, as the first
		// assertion expects.
		MCHConstant.getInstance().setGameName("测试游戏");
		MCHConstant.getInstance().setGameId("74");
		UserInfoManager.getInstance().setUserId("1001");
		try {
			PackInfo pack = new PackInfo();
			pack.setId("7");
			pack.setName("新手礼包");
			pack.setDays(7);
			pack.setDesc("金币 x100");
			// The image URL points at the local server, so BitmapUtils fetches it there on its own
			// thread while the row is being built.
			pack.setImageUrl(server.getAddress() + "/pack.png");
			RecordingHandler handler = new RecordingHandler();
			PackListAdapter adapter = new PackListAdapter(activity, activity, List.of(pack), new BitmapUtils(), handler);
			View row = adapter.getView(0, null, new FrameLayout(activity));
			assertEquals("测试游戏:新手礼包", text(row, "txt_mch_pack_name"));
			// A days value of 7 is written into the remaining-validity text with the day count in
			// the middle.
			assertEquals("剩余有效期：7天", text(row, "txt_mch_pack_effective"));
			assertEquals("金币 x100", text(row, "txt_mch_pack_desc"));

			row.findViewById(ResourceUtils.getId(activity, "btn_mch_receive_pack")).performClick();
			// This takes the message the receive request posts after the server answers, and the
			// expected what code is the request's success constant.
			Message msg = handler.next();
			assertEquals(PackReceiveRequest.RECEIVE_PACK_SUCCESS, msg.what);
			assertEquals("成功", msg.obj);
		} finally {
			server.stop();
		}
	}
}
