/*
 * Console drill of vocabulary as multiple choice: each task string carries a word and its choices,
 * which are printed numbered. A typed digit picks that choice before the answer is judged. Options
 * enable or disable word lists as QuestionsConsole does for questions, and they call
 * setDirection(1) for -r and setLocal(true) for --local.
 */
package com.bw.hakuna.console;

import com.bw.swahili.SimpleTask;
import com.bw.swahili.Vocabulary;

public class VocabularyConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.01/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili vocabulary.";
	}

	// the task "word##choice#choice#choice#choice#choice": the word and its five choices numbered 1 to 5
	@Override
	protected void printTask() {
		// For "w##a#b#c#d#e" the parts are w, an empty string, then a to e, so the loop starts at
		// 2 and numbers a as 1.
		String[] parts = st.getTask().split("#");
		System.out.println(parts[0]);
		for (int i = 2; i < parts.length; i++) {
			System.out.printf("  %d %s\n", i - 1, parts[i]);
		}
	}

	// a number from 1 to 5 answers with that choice
	@Override
	protected String choice(String answer) {
		String[] parts = st.getTask().split("#");
		// Only a trimmed single digit from 1 to 5 counts, and only when the task splits into
		// exactly seven parts; "3" then gives parts[4], the third choice. Any other input is
		// judged as typed.
		if (answer.trim().matches("[1-5]") && parts.length == 7) {
			return parts[Integer.parseInt(answer.trim()) + 1];
		}
		return answer;
	}
	
	@Override
	protected void printOptions() {
		super.printOptions();
		printOption("", "", "");
		printOption("", "--local", "draw the choices from one word list only");
		printOption("", "--notwordlists=W[,W]", "disable given word lists");
		printOption("-r", "--reverse", "show the german word, choose the swahili one");
		printOption("-W", "--wordlists=W[,W]", "enable given word lists (comma separated list of");
		printKeys("word lists (", Vocabulary.vocabulary_wordlist_keys, "))");
		printOption("", "", "");
	}
	
	private boolean enableDisableWordlists(String keys, EnablerDisabler set) {
		return enableDisable(keys, set, "word list", Vocabulary.vocabulary_wordlist_keys);
	}
	
	private boolean enableWordlists(String keys) {
		// -W resets every list, so only the lists of the last -W stay enabled, less any disabled
		// after it.
		disableWordlists(String.join(",", Vocabulary.vocabulary_wordlist_keys));	// only the given ones stay enabled
		return enableDisableWordlists(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Vocabulary) s).enableWordlist(key);
				}
			}
		);
	}
	
	private boolean disableWordlists(String keys) {
		return enableDisableWordlists(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Vocabulary) s).disableWordlist(key);
				}
			}
		);
	}
	
	@Override
	protected int getopt(String[] args, int i) {
		int p = 1;
		
		if (args[i].contentEquals("-W") || args[i].contentEquals("--wordlists")) {
			if (i < args.length - 1) {
				// p++ reads args[i + 1] and returns 2, so main skips the list; a rejected key
				// makes p 0.
				if (! enableWordlists(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--wordlists=")) {
			if (! enableWordlists(args[i].replaceFirst("--wordlists=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("--notwordlists")) {
			if (i < args.length - 1) {
				if (! disableWordlists(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--notwordlists=")) {
			if (! disableWordlists(args[i].replaceFirst("--notwordlists=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("-r") || args[i].contentEquals("--reverse")) {
			((Vocabulary) st).setDirection(1);
		}
		else if (args[i].contentEquals("--local")) {
			((Vocabulary) st).setLocal(true);
		}
		else {
			p = super.getopt(args, i);
		}
		
		return p;
	}

	public VocabularyConsole() {
		super(new Vocabulary());
	}
}
