/*
 * Works each Swing tab through its fields and buttons without showing a window: it sets the answer
 * text, fires Enter or clicks, and reads the task, result, info and totals labels.
 */
package com.bw.hakuna.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.Test;

public class GUITest {

	private static void assertAnswersInField(HakunaGUI gui) {
		gui.answer.setText("   ");
		gui.answer.postActionEvent();	// Enter on an empty field does nothing
		// Blank input leaves the totals label at a single space.
		assertEquals(" ", gui.totals.getText());

		// Upper case and a trailing " ." still count as right, and the field is then emptied.
		gui.answer.setText(gui.st.getSolution().toUpperCase() + " .");
		gui.answer.postActionEvent();
		assertEquals("right: 1, wrong: 0", gui.totals.getText());
		assertEquals("", gui.answer.getText());

		// These are read before the click, since result and info must show the task just answered.
		String solution = gui.st.getSolution(), info = gui.st.getInfo();
		gui.answer.setText("x");
		gui.check.doClick();
		assertEquals("wrong: " + solution, gui.result.getText());
		assertEquals(info.isEmpty() ? " " : info, gui.info.getText());
		assertEquals("right: 1, wrong: 1", gui.totals.getText());
		assertTrue(gui.task.getText().length() > 0);
	}

	@Test
	public void tabsAnswerThroughTheirField() {
		assertAnswersInField(new NegationGUI());
		assertAnswersInField(new NumbersGUI());
		assertAnswersInField(new TimeGUI());
		assertAnswersInField(new PossessiveGUI());
		assertAnswersInField(new QuestionsGUI());
		assertAnswersInField(new LokativGUI());
		assertAnswersInField(new ObjectinfixGUI());
		assertEquals("Verneinung", new NegationGUI().getLabel("de"));
		assertEquals("Negation", new NegationGUI().getLabel("en"));
	}

	@Test
	public void vocabularyAnswersThroughItsButtons() {
		VocabularyGUI gui = new VocabularyGUI();
		String word = gui.st.getTask().split("#")[0];
		assertEquals(word, gui.task.getText());
		// Clicks the button whose text equals the solution, so the answer counts as right.
		for (JButton choice : gui.choices) {
			if (choice.getText().contentEquals(gui.st.getSolution())) {
				choice.doClick();
				break;
			}
		}
		assertEquals("right: 1, wrong: 0", gui.totals.getText());
	}
}
