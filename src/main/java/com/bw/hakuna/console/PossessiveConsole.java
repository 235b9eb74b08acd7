/*
 * Console drill of possessives: the shared HakunaConsole loop and options over a Possessive task
 * set.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Possessive;

public class PossessiveConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.01/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili possessive.";
	}

	public PossessiveConsole() {
		super(new Possessive());
	}
}
