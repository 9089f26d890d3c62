package com.weldatra.paysdk.view.countdown;

import java.util.TimerTask;

/**
 * One tick of the countdown: takes a second off and reports it; at zero the manager stops, which
 * reports "0".
 */
class CountdownTask extends TimerTask {
	final CountdownManager manager;

	CountdownTask(CountdownManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		// Decrements before checking, so a count starting at 1 stops at once without reporting
		// "1".
		manager.secondsLeft--;
		if (manager.secondsLeft <= 0) {
			manager.stop();
		} else {
			manager.reporter.report("" + manager.secondsLeft);
		}
	}
}
