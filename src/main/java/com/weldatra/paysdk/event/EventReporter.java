package com.weldatra.paysdk.event;

import java.util.Observable;

/**
 * Passes each reported value to the Observers registered with addObserver.
 */
public class EventReporter extends Observable {

	public void report(String value) {
		// Without setChanged, notifyObservers delivers nothing, so every report must call it
		// first.
		setChanged();
		notifyObservers(value);
	}
}
