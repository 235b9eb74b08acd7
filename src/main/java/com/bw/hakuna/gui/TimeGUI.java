/*
 * Swing drill panel over Time tasks, labelled in German for "de", English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Time;

public class TimeGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Uhrzeit" : "Time";
	}

	public TimeGUI() {
		super(new Time());
	}
}
