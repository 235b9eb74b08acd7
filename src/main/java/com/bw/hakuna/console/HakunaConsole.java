/*
 * Runs a drill on the command line over the SimpleTask in st, which subclasses extend with
 * options, a cheat sheet and other answer forms. main first walks the arguments through getopt,
 * which subclasses override and chain back to. It then loops: shuffle, print the task, read a
 * line, map it with choice, judge it with isRight and count it as right or wrong in st. isRight is
 * static so the Swing panels judge answers by the same rule.
 */
package com.bw.hakuna.console;

import com.bw.swahili.SimpleTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class HakunaConsole {
	public interface EnablerDisabler {
		boolean set(SimpleTask s, String key);
	}

	protected SimpleTask st;
	private String me = "hakuna";

	public HakunaConsole(SimpleTask st) {
		this.st = st;
	}

	public String getArea() {
		// Strips only a trailing "Console": NegationConsole gives "negation", while a class
		// without that suffix keeps its whole name, lowercased.
		return getClass().getSimpleName().replaceFirst("Console$", "").toLowerCase();
	}

	public abstract String versionNr();

	public abstract String helpDescription();

	public void cheatsheet() {
	}

	public void printStatistics() {
		System.out.printf("right: %d, wrong: %d\n", st.getRights(), st.getWrongs());
	}

	/**
	 * The rule for the answers of console and GUI alike: case, the blanks
	 * before, after and between words and the marks . , ? ! ; don't count.
	 */
	public static boolean isRight(String answer, String solution) {
		return normalize(answer).contentEquals(normalize(solution));
	}

	private static String normalize(String s) {
		// The marks become blanks rather than vanish, so "ndiyo,hapana" and "ndiyo hapana" both
		// give "ndiyo hapana"; the argument must not be null.
		return s.replaceAll("[.,?!;]", " ").trim().replaceAll("\\s+", " ").toLowerCase();
	}

	protected void printOption(String shortOption, String longOption, String text) {
		String comma = shortOption.isEmpty() || longOption.isEmpty() ? "  " : ", ";
		// The text starts after 27 characters, and stripTrailing turns printOption("", "", "")
		// into an empty line.
		System.out.println(String.format("  %-2s%s%-20s %s", shortOption, comma, longOption, text).stripTrailing());
	}

	// prints the keys in the text column of the options, wrapped
	protected void printKeys(String before, String[] keys, String after) {
		String line = before;
		for (int i = 0; i < keys.length; i++) {
			// Each key carries ", " except the last, which carries after, so the closing text
			// wraps together with the last key; a line is flushed before it would pass 52
			// characters.
			String key = keys[i] + (i < keys.length - 1 ? ", " : after);
			if (line.length() + key.length() > 52) {
				printOption("", "", line);
				line = "";
			}
			line += key;
		}
		printOption("", "", line);
	}

	protected void printOptions() {
		printOption("-h", "--help", "display this help and exit");
		printOption("", "--norepetition", "do not repeat wrongly answered tasks");
		printOption("", "--version", "output version information and exit");
	}

	/**
	 * Keys before a rejected one stay applied, and the error names the rejected key and what kind
	 * it is.
	 */
	protected boolean enableDisable(String keys, EnablerDisabler set, String what, String[] allKeys) {
		for (String key : keys.split(",")) {
			if (!set.set(st, key)) {
				System.err.printf("%s: invalid %s -- '%s'\n", me, what, key);
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the option at args[i].
	 * @return the count of arguments used, 0 on an error, below 0 when done
	 */
	protected int getopt(String[] args, int i) {
		int p = 1;

		if (args[i].contentEquals("-h") || args[i].contentEquals("--help")) {
			System.out.printf("Usage: %s %s [OPTION]...\n", me, getArea());
			System.out.println(helpDescription());
			System.out.println();
			printOptions();
			System.out.println();
			System.out.println("Enter \"?\" for the cheat sheet. Empty lines are ignored; end of input");
			System.out.println("(Ctrl-D) ends the drill and prints the statistics.");
			// A value below 0 makes main return 0 without starting the drill.
			p = -1;
		}
		else if (args[i].contentEquals("--version")) {
			System.out.printf("%s %s %s\n", me, getArea(), versionNr());
			p = -1;
		}
		else if (args[i].contentEquals("--norepetition")) {
			st.setRepetition(false);
		}
		else if (args[i].startsWith("-")) {
			System.err.printf("%s: invalid option -- '%s'\n", me, args[i]);
			// A value of 0 makes main print the help hint and return 1.
			p = 0;
		}
		else {
			System.err.printf("%s: extra operand '%s'\n", me, args[i]);
			p = 0;
		}

		return p;
	}

	protected void printTask() {
		System.out.println(st.getTask());
	}

	// the answer as it is judged
	protected String choice(String answer) {
		return answer;
	}

	public int main(String me, String[] args) {
		// Set first, so even an error in the first option names the caller's program.
		this.me = me;

		for (int i = 0; i < args.length; ) {
			int p = getopt(args, i);
			if (p == 0) {
				System.err.printf("Try `%s %s --help' for more information.\n", me, getArea());
				return 1;
			}
			if (p < 0) {
				return 0;
			}
			// Adding p skips any value an option consumed, for example 2 for "-Q x".
			i += p;
		}

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		try {
			for (;;) {
				st.shuffle();
				String answer;
				do {
					printTask();
					System.out.print("> ");
					System.out.flush();
					answer = in.readLine();
					// At end of input the newline ends the prompt line before the statistics, and
					// the exit code is 0.
					if (answer == null) {
						System.out.println();
						printStatistics();
						return 0;
					}
					if (answer.trim().contentEquals("?")) {
						cheatsheet();
						// Blanking the "?" repeats the same task instead of judging it.
						answer = "";
					}
				} while (answer.trim().isEmpty());

				// Only the answer goes through choice; the solution is compared as it stands.
				if (isRight(choice(answer), st.getSolution())) {
					System.out.printf("right: %s\n", st.getSolution());
					st.right();
				}
				else {
					System.out.printf("wrong: %s\n", st.getSolution());
					st.wrong();
				}
				if (!st.getInfo().isEmpty()) {
					System.out.println(st.getInfo());
				}
				System.out.println();
			}
		}
		catch (IOException e) {
			System.err.printf("%s: %s\n", me, e.getMessage());
			return 1;
		}
	}
}
