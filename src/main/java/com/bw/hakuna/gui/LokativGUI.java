/*
 * Swing drill panel over Lokativ tasks, labelled in German for "de" and in English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Lokativ;

public class LokativGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Lokativ" : "Locative";
	}

	public LokativGUI() {
		super(new Lokativ());
	}
}
