/*
 * Swing drill panel over Possessive tasks, labelled in German for "de" and in English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Possessive;

public class PossessiveGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Possessiv" : "Possessive";
	}

	public PossessiveGUI() {
		super(new Possessive());
	}
}
