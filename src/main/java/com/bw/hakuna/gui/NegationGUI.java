/*
 * Swing drill panel over Negation tasks, labelled in German for "de" and in English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Negation;

public class NegationGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Verneinung" : "Negation";
	}

	public NegationGUI() {
		super(new Negation());
	}
}
