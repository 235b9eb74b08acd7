/*
 * Swing drill panel over Objectinfix tasks, labelled in German for "de" and in English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Objectinfix;

public class ObjectinfixGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Objektinfix" : "Object infix";
	}

	public ObjectinfixGUI() {
		super(new Objectinfix());
	}
}
