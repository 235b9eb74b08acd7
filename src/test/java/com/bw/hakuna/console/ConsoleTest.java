/*
 * Runs each console drill end to end. run swaps standard input, output and error for one call of
 * the console's main method, types scripted lines through Typist, and returns the printed text,
 * while the exit code goes into the shared field code. Answer functions are called only when the
 * console reads its next line. So they can look up console.st's current solution and type what is
 * expected, or type wrong or empty lines on purpose.
 */
package com.bw.hakuna.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bw.swahili.Vocabulary;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

import org.junit.Test;

public class ConsoleTest {

	/** Standard input that types, whenever the console reads a line, the line that answer gives for that line number. */
	private static class Typist extends InputStream {
		/**
		 * lines is how many lines are typed before input ends; n counts the lines made so far, and
		 * line and pos hold the current line's bytes and how many of them were read.
		 */
		private final int lines;
		private final IntFunction<String> answer;
		private int n = 0;
		private byte[] line = new byte[0];
		private int pos = 0;

		Typist(int lines, IntFunction<String> answer) {
			this.lines = lines;
			this.answer = answer;
		}

		@Override
		public int read(byte[] b, int off, int len) {
			// A new line is made only once the old one is used up, so answer sees the task the
			// console has just shown.
			if (pos == line.length) {
				if (n == lines) {
					return -1;
				}
				line = (answer.apply(n++) + "\n").getBytes(StandardCharsets.UTF_8);
				pos = 0;
			}
			// A read may hand out only part of a line, e.g. one byte when reached through read(),
			// and the rest comes on later calls.
			int count = Math.min(len, line.length - pos);
			System.arraycopy(line, pos, b, off, count);
			pos += count;
			return count;
		}

		@Override
		public int read() {
			byte[] b = new byte[1];
			// The mask turns the signed byte into 0 to 255, so a byte of a multi-byte UTF-8
			// character is not taken for -1.
			return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
		}
	}

	private int code;

	/** runs the console with the arguments and the typed lines; returns what it printed, standard error last */
	private String run(HakunaConsole console, int lines, IntFunction<String> answer, String... args) {
		InputStream in = System.in;
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream outBytes = new ByteArrayOutputStream(), errBytes = new ByteArrayOutputStream();
		System.setIn(new Typist(lines, answer));
		System.setOut(new PrintStream(outBytes, true));
		System.setErr(new PrintStream(errBytes, true));
		try {
			code = console.main("hakuna", args);
		}
		finally {
			System.setIn(in);
			System.setOut(out);
			System.setErr(err);
		}
		// Error text comes after output, which the endsWith checks on error messages rely on.
		return outBytes.toString() + errBytes.toString();
	}

	private void assertDrillsRight(HakunaConsole console) {
		// case, blanks and marks don't count
		String out = run(console, 3, n -> "  " + console.st.getSolution().toUpperCase().replace(" ", "   ") + " !");
		assertEquals(0, code);
		assertTrue(out, out.endsWith("right: 3, wrong: 0\n"));
	}

	@Test
	public void lokativDrill() {
		LokativConsole console = new LokativConsole();
		String out = run(console, 8, n -> n == 0 ? "?" : n == 1 ? "" : console.st.getSolution().toLowerCase().replace(".", ""),
				"-C", "mwa_ni", "-L", "ko", "-T", "na");
		assertEquals(0, code);
		assertTrue(out, out.contains("| ni    | ni    |  | tu    | tu    |"));
		for (String line : out.split("\n")) {
			if (line.contains("[-]")) {
				// Every line showing the blank [-] must be a Sasa task for mimi ending in "wapi?"
				// or "mjini."; "(> )*" allows prompt prefixes.
				assertTrue(line, line.matches("(> )*Sasa mimi \\[-\\] (wapi\\?|mjini\\.)"));
			}
		}
		assertTrue(out, out.contains("right: 6, wrong: 0\n"));
	}

	@Test
	public void lokativWrongAnswersInTable() {
		LokativConsole console = new LokativConsole();
		String out = run(console, 3, n -> "x", "--classes=kivi_sn", "--lokativs=po", "--tempi=na");
		assertTrue(out, out.contains("wrong: Sasa ") && out.contains(" (ki/vi sn.), ") && out.contains(" (specific place near speaker), present\n"));
		assertTrue(out, out.contains("right: 0, wrong: 3\n"));
		// Three wrong answers under one class and the lokativ po fill the po row: 3 in its first
		// cell, six empty cells, then 3 again at the end.
		assertTrue(out, out.contains("\npo       3|" + "   |".repeat(6) + "  3|"));
	}

	@Test
	public void lokativOptionsAndErrors() {
		// No lines are typed, so only option parsing runs; bad options return 1, while help and
		// version return 0.
		String out = run(new LokativConsole(), 0, null, "-C", "nope");
		assertEquals(1, code);
		assertTrue(out, out.endsWith("hakuna: invalid class -- 'nope'\nTry `hakuna lokativ --help' for more information.\n"));

		out = run(new LokativConsole(), 0, null, "--bogus");
		assertEquals(1, code);
		assertTrue(out, out.startsWith("hakuna: invalid option -- '--bogus'\n"));

		out = run(new LokativConsole(), 0, null, "--help");
		assertEquals(0, code);
		assertTrue(out, out.startsWith("Usage: hakuna lokativ [OPTION]...\nPractice swahili lokativ.\n"));
		assertTrue(out, out.contains("      --notlokativs=T[,T]  disable given lokativs\n"));

		assertEquals("hakuna lokativ 0.02/Java\n", run(new LokativConsole(), 0, null, "--version"));

		out = run(new LokativConsole(), 0, null, "-T", "ta", "--dump");
		assertEquals(0, code);
		assertTrue(out, out.contains("Kesho ") && !out.contains("Sasa "));
		assertTrue(out, out.contains("Kesho yeye atakuwa wapi?\n") && out.contains("Kesho mimi nitakuwa wapi?\n"));
	}

	@Test
	public void objectinfixDrill() {
		ObjectinfixConsole console = new ObjectinfixConsole();
		String out = run(console, 2, n -> "x", "-O", "kivi_sn");
		assertTrue(out, out.contains("|  ki |  vi |") && out.contains("\n|   2 |   0 |"));

		out = run(new ObjectinfixConsole(), 0, null, "--objects=kivi_sn", "--dump");
		for (String line : out.split("\n")) {
			if (line.contains("[")) {
				assertTrue(line, line.matches(".*\\[(kitabu|kibanda cha simu|kitu)\\]"));
			}
		}

		out = run(new ObjectinfixConsole(), 0, null, "-O", "mwa_u", "--dump");
		// When subject and object are both wewe, the solution takes the reflexive unajiona and the
		// info says "oneself", while mimi with object wewe gives ninakuona.
		assertTrue(out, out.contains("wewe unaona [wewe]\nwewe unajiona\nyou, see, you (oneself)\n") && out.contains("mimi ninaona [wewe]\nmimi ninakuona\n"));
	}

	@Test
	public void questionsDrill() {
		QuestionsConsole console = new QuestionsConsole();
		String out = run(console, 4, n -> n == 0 ? "?" : n == 3 ? "x" : console.st.getSolution(), "-Q", "kowapi");
		assertTrue(out, out.contains("-ko wapi     where is\n"));
		assertTrue(out, out.contains("right: 2, wrong: 1\n"));
		assertTrue(out, out.contains("| -ko wapi     |   1 |\n| -a ngapi     |   0 |"));
		for (String line : out.split("\n")) {
			if (line.matches("(> )*(right|wrong): [A-Z].*")) {
				// With only kowapi enabled, each checked question ends in ko wapi after the
				// subject prefix i, ya or yu of its class.
				assertTrue(line, line.matches(".* (iko|yako|yuko) wapi\\?"));
			}
		}

		out = run(new QuestionsConsole(), 0, null, "--notquestions=kowapi", "--dump");
		assertTrue(out, out.contains("Bwana Odongo anakaa wapi?") && !out.contains("ko wapi"));
		assertTrue(out, out.contains("_Lisa_ amesoma vitabu kumi.\nLisa has read ten books.\n"));
		assertTrue(out, out.contains("Lisa ananunua peni _mbili_.\nLisa buys two pens.\n"));
		assertTrue(out, out.contains("_Ndizi tano_ ni shilingi elfu sita.\nFive bananas cost 6000 shillings.\n"));
	}

	@Test
	public void vocabularyDrill() {
		VocabularyConsole console = new VocabularyConsole();
		List<String[]> nouns1 = Arrays.asList(Vocabulary.nouns1);
		// the number of the right choice, then the right choice itself
		String out = run(console, 2, n -> n == 0 ? Integer.toString(Arrays.asList(console.st.getTask().split("#")).indexOf(console.st.getSolution()) - 1)
				: console.st.getSolution(), "-W", "nouns1");
		assertTrue(out, out.contains("\n  5 ") && out.contains("right: 2, wrong: 0\n"));

		VocabularyConsole reverse = new VocabularyConsole();
		run(reverse, 1, n -> "1", "-r", "--wordlists=nouns1");
		assertTrue(nouns1.stream().anyMatch(entry -> entry[0].contentEquals(reverse.st.getSolution())
				&& entry[1].contentEquals(reverse.st.getTask().split("#")[0])));
	}

	@Test
	public void vocabularyLocalDrawsFromOneList() {
		VocabularyConsole console = new VocabularyConsole();
		List<String> nouns2 = Arrays.stream(Vocabulary.nouns2).map(entry -> entry[1]).toList();
		for (int i = 0; i < 20; i++) {
			// The check runs twenty times because choices are drawn at random; with --local the
			// five choices must come all from nouns2 or none from it.
			run(console, 1, n -> "x", "--notwordlists=ads,conjs,nouns1,phrases,qwords,space,verbs1,verbs2", "--local");
			List<String> choices = Arrays.asList(console.st.getTask().split("#")).subList(2, 7);
			assertTrue(choices.toString(), nouns2.containsAll(choices) || choices.stream().noneMatch(nouns2::contains));
		}
	}

	@Test
	public void negationDrill() {
		assertDrillsRight(new NegationConsole());
	}

	@Test
	public void numbersDrill() {
		assertDrillsRight(new NumbersConsole());
	}

	@Test
	public void timeDrill() {
		assertDrillsRight(new TimeConsole());
	}

	@Test
	public void possessiveDrill() {
		assertDrillsRight(new PossessiveConsole());
	}
}
