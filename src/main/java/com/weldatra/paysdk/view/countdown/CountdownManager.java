/*
 * Keeps a 60-second countdown reachable through getInstance(): restart() swaps in a fresh Timer
 * and schedules a CountdownTask, given this manager, every 1000 ms after a one-second delay;
 * stop() zeroes secondsLeft, reports "0" through the EventReporter and cancels the Timer.
 */
package com.weldatra.paysdk.view.countdown;

import com.weldatra.paysdk.event.EventReporter;

import java.util.Timer;

public class CountdownManager
{
	private Timer timer;
	int secondsLeft = 60;
	private static CountdownManager instance;
	EventReporter reporter;
	public CountdownManager()
	{
		secondsLeft = 60;
		timer = new Timer();
		reporter = new EventReporter();
	}
	private void scheduleTick()
	{
		timer.schedule(new CountdownTask(this), 1000,1000);
	}
	
	public static CountdownManager getInstance()
	{
		if(instance==null)
		{
			instance = new CountdownManager();
		}
		return instance;
	}
	
	public void restart()
	{
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			secondsLeft = 60;
			// A cancelled java.util.Timer rejects new tasks, so a new one must be created before
			// scheduleTick runs.
			timer = new Timer();
			scheduleTick();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	public void stop()
	{
		if(timer!=null)
		{
			secondsLeft=0;
			reporter.report(""+secondsLeft);
			timer.cancel();
			timer = null;
		}
	}

	public EventReporter getHolder() {
		return reporter;
	}

	
}
