/*
 * Watches the CountdownManager singleton in real time through its holder's observers. restart
 * counts from sixty, so the first tick is "59", and a second restart starts over. Setting
 * secondsLeft to 1 makes the next tick report "0", and no value follows within 1.5 seconds.
 */
package com.weldatra.paysdk.view.countdown;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class CountdownManagerTest {

	@Test
	public void restartCountsDownFromSixtyAndZeroIsReportedOnce() throws Exception {
		BlockingQueue<Object> values = new LinkedBlockingQueue<Object>();
		CountdownManager manager = CountdownManager.getInstance();
		manager.getHolder().addObserver((reporter, value) -> values.add(value));

		manager.restart();
		// The 3-second wait allows for the first tick, which arrives only after the countdown
		// starts.
		assertEquals("59", values.poll(3000, MILLISECONDS));
		manager.restart();
		assertEquals("59", values.poll(3000, MILLISECONDS));
		// The field is set directly so the count reaches zero on the next tick instead of a minute
		// later.
		manager.secondsLeft = 1;
		assertEquals("0", values.poll(3000, MILLISECONDS));
		assertNull(values.poll(1500, MILLISECONDS));
	}
}
