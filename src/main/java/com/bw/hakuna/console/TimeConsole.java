/*
 * Console drill of clock times: the shared HakunaConsole loop and options over a Time task set.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Time;

public class TimeConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.01/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili time.";
	}

	public TimeConsole() {
		super(new Time());
	}
}
