/*
 * Swing drill panel over Questions tasks, labelled in German for "de" and in English otherwise.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Questions;

public class QuestionsGUI extends HakunaGUI {
	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Fragen" : "Questions";
	}

	public QuestionsGUI() {
		super(new Questions());
	}
}
