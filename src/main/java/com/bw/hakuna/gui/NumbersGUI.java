/*
 * Swing drill panel over Numbers tasks, labelled in German for "de", English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Numbers;

public class NumbersGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Zahlen" : "Numbers";
	}

	public NumbersGUI() {
		super(new Numbers());
	}
}
