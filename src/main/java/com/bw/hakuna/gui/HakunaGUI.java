/*
 * Swing panel for one drill: a one-column grid of the task label, answer field, Check button,
 * result, info and running totals. Pressing Enter in the field and clicking the button share one
 * listener that passes the text to check. check judges it with HakunaConsole.isRight, counts it in
 * st, fills the labels and shows the next task.
 */
package com.bw.hakuna.gui;

import com.bw.hakuna.console.HakunaConsole;
import com.bw.swahili.SimpleTask;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public abstract class HakunaGUI extends JPanel {
	protected SimpleTask st;
	protected JLabel task = new JLabel();
	JTextField answer = new JTextField(40);
	JButton check = new JButton("Check");
	JLabel result = new JLabel(" ");
	JLabel info = new JLabel(" ");
	JLabel totals = new JLabel(" ");

	public HakunaGUI(SimpleTask st) {
		super(new GridLayout(0, 1));
		this.st = st;

		ActionListener checker = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				check(answer.getText());
			}
		};
		answer.addActionListener(checker);	// Enter
		check.addActionListener(checker);

		add(task);
		add(answer);
		add(check);
		add(result);
		add(info);
		add(totals);

		// showTask may be overridden, and the override runs here before the subclass's field
		// initializers, so any field it sets must have no initializer.
		st.shuffle();
		showTask();
	}

	public abstract String getLabel(String language);

	protected void showTask() {
		task.setText(st.getTask());
	}

	// judges the answer as the console does, records it and shows the next task
	protected void check(String text) {
		// Blank input changes nothing: no count is made and the same task stays.
		if (text.trim().isEmpty()) {
			return;
		}
		if (HakunaConsole.isRight(text, st.getSolution())) {
			result.setText("right: " + st.getSolution());
			st.right();
		}
		else {
			result.setText("wrong: " + st.getSolution());
			st.wrong();
		}
		info.setText(st.getInfo().isEmpty() ? " " : st.getInfo());
		totals.setText(String.format("right: %d, wrong: %d", st.getRights(), st.getWrongs()));
		answer.setText("");

		st.shuffle();
		showTask();
	}
}
