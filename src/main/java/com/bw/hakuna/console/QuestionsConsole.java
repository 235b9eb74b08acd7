/*
 * Adds to the console drill of questions a cheat sheet, a table of wrong answers per key, and
 * options that enable or disable question keys or dump all tasks. Key options take their list
 * either as the next argument or after "=". Enabling first disables every key, so each -Q replaces
 * the enabled set rather than extending it.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Questions;
import com.bw.swahili.Qword;
import com.bw.swahili.SimpleTask;

public class QuestionsConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.01/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili questions.";
	}
	
	@Override
	public void cheatsheet() {
		for (int i = 0; i < Qword.qwords.length; i++) {
			// Row i pairs Qword.qwords[i] with qcheat[i], so qcheat needs at least as many entries
			// as qwords.
			System.out.printf("%-12s %s\n", Qword.qwords[i], ((Questions) st).qcheat[i]);
		}
		System.out.println();
	}

	@Override
	public void printStatistics() {
		super.printStatistics();
		
		for (int i = 0; i < st.Xrange().length; i++) {
			// Prints one row per key of Xrange, with that key's column sum of wrongs from
			// getWrongtableX.
			System.out.printf("| %-12s | %3d |\n", st.Xrange()[i], st.getWrongtableX()[i]);
		}
		System.out.println();
	}
	
	@Override
	protected void printOptions() {
		super.printOptions();
		printOption("", "", "");
		printOption("", "--dump", "dump all tasks (use as last option in order to make");
		printOption("", "", "previous -Q etc. to be effective)");
		printOption("", "--notquestions=Q[,Q]", "disable given questions");
		printOption("-Q", "--questions=Q[,Q]", "enable given questions (comma separated list of");
		printKeys("questions (", Questions.question_keys, "))");
		printOption("", "", "");
	}
	
	private boolean enableDisableQuestions(String keys, EnablerDisabler set) {
		return enableDisable(keys, set, "question", Questions.question_keys);
	}
	
	private boolean enableQuestions(String keys) {
		// So "-Q a --notquestions=b -Q c" ends with only c enabled.
		disableQuestions(String.join(",", Questions.question_keys));	// only the given ones stay enabled
		return enableDisableQuestions(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Questions) s).enableQuestion(key);
				}
			}
		);
	}
	
	private boolean disableQuestions(String keys) {
		return enableDisableQuestions(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Questions) s).disableQuestion(key);
				}
			}
		);
	}
	
	@Override
	protected int getopt(String[] args, int i) {
		int p = 1;
		
		if (args[i].contentEquals("-Q") || args[i].contentEquals("--questions")) {
			if (i < args.length - 1) {
				// p++ reads args[i + 1] and leaves p at 2, so main skips the list; a rejected key
				// makes p 0.
				if (! enableQuestions(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--questions=")) {
			if (! enableQuestions(args[i].replaceFirst("--questions=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("--dump")) {
			((Questions) st).dump();
			// The dump runs when this option is reached, so only the options before it have taken
			// effect; -1 then ends the program.
			p = -1;
		}
		else if (args[i].contentEquals("--notquestions")) {
			if (i < args.length - 1) {
				if (! disableQuestions(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--notquestions=")) {
			if (! disableQuestions(args[i].replaceFirst("--notquestions=", ""))) {
				p = 0;
			}
		}
		else {
			// Anything not matched here, including errors, falls through to the base parser.
			p = super.getopt(args, i);
		}
		
		return p;
	}

	public QuestionsConsole() {
		super(new Questions());
	}
}
