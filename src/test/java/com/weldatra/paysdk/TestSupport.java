package com.weldatra.paysdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.platform.PlatformServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the platform stand-in, the main looper, and a Handler that keeps what it gets. */
public final class TestSupport {

	/** Starts the platform stand-in on a free port and points MCHConstant at it. */
	public static PlatformServer startPlatform() throws Exception {
		// Port 0 lets the system choose a free port.
		PlatformServer server = new PlatformServer(0);
		MCHConstant.getInstance().setIpAddress(server.getAddress());
		// Rebuilds the URLs, which copy the address only when this runs.
		MCHConstant.getInstance().initSDKChannelUrl();
		return server;
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Replies arrive on HTTP threads; sleeping and then idling lets their posted messages
			// reach the handler.
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static class RecordingHandler extends Handler {
		public final List<Message> messages = new ArrayList<Message>();

		public RecordingHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			// Copied, because the looper recycles msg once handleMessage returns.
			messages.add(Message.obtain(msg));
		}

		/** The next message, once it has come. */
		public Message next() throws InterruptedException {
			idleUntil(() -> !messages.isEmpty());
			return messages.remove(0);
		}
	}
}
