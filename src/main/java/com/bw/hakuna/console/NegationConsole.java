/*
 * Console drill of negation: the shared HakunaConsole loop and options over a Negation task set.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Negation;

public class NegationConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.01/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili negation.";
	}

	public NegationConsole() {
		super(new Negation());
	}
}
