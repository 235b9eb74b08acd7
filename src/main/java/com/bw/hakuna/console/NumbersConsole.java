/*
 * Console drill of numbers: the shared HakunaConsole loop and options over a Numbers task set.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Numbers;

public class NumbersConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.01/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili numbers.";
	}

	public NumbersConsole() {
		super(new Numbers());
	}
}
