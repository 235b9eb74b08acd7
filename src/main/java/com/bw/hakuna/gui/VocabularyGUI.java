/*
 * Shows vocabulary tasks as a word with five choice buttons above the answer field; clicking a
 * button submits its text as the answer.
 */
package com.bw.hakuna.gui;

import com.bw.swahili.Vocabulary;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class VocabularyGUI extends HakunaGUI {
	// made by the first showTask(), which the constructor of HakunaGUI calls
	JButton[] choices;

	@Override
	public String getLabel(String language) {
		return language.contentEquals("de") ? "Vokabeln" : "Vocabulary";
	}

	// the task "word##choice#choice#choice#choice#choice": the word, and a button a choice
	@Override
	protected void showTask() {
		if (choices == null) {
			choices = new JButton[5];
			JPanel buttons = new JPanel(new GridLayout(1, 0));
			for (int i = 0; i < choices.length; i++) {
				final JButton button = choices[i] = new JButton();
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The listener reads the button's text when it is clicked, so it sends the
						// choice of the current task.
						check(button.getText());
					}
				});
				buttons.add(button);
			}
			// Index 1 puts the buttons directly under the task label.
			add(buttons, 1);
		}

		String[] parts = st.getTask().split("#");
		task.setText(parts[0]);
		for (int i = 0; i < choices.length; i++) {
			// Missing choices leave blank buttons, and check ignores their empty text.
			choices[i].setText(i + 2 < parts.length ? parts[i + 2] : "");
		}
	}

	public VocabularyGUI() {
		super(new Vocabulary());
	}
}
