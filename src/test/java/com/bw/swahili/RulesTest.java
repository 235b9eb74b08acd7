/*
 * Checks the language rules on the model classes directly: number and time wording, the task,
 * solution and info that mk_task builds from index arguments, and German info under a German
 * default locale. It also covers the class prefixes in dumped questions, the vocabulary draw, and
 * Lokativ's counting of wrong answers and repeating of tasks. Tests that change the default locale
 * or System.out restore them in finally blocks.
 */
package com.bw.swahili;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class RulesTest {

	@Test
	public void numbers() {
		assertEquals("saba", Numbers.swahili(7));
		assertEquals("kumi na nne", Numbers.swahili(14));
		assertEquals("arobaini na saba", Numbers.swahili(47));
		assertEquals("mia moja na tano", Numbers.swahili(105));
		// The parts of 147 are mia moja, arobaini and saba: blanks join all but the last, and na
		// goes before the last. 2510 has no ones part, so na precedes kumi.
		assertEquals("mia moja arobaini na saba", Numbers.swahili(147));
		assertEquals("elfu mbili mia tano na kumi", Numbers.swahili(2510));
		assertEquals("elfu tisa mia tisa tisini na tisa", Numbers.swahili(9999));
	}

	@Test
	public void time() {
		// Hours are counted from six: 7 and 19 give saa moja, 12 and 0 saa sita, 6 and 18 saa kumi
		// na mbili; the last word names the part of the day.
		assertEquals("saa moja asubuhi", Time.swahili(7, 0));
		assertEquals("saa moja usiku", Time.swahili(19, 0));
		assertEquals("saa sita mchana", Time.swahili(12, 0));
		assertEquals("saa sita usiku", Time.swahili(0, 0));
		assertEquals("saa kumi na mbili asubuhi", Time.swahili(6, 0));
		assertEquals("saa kumi na mbili jioni", Time.swahili(18, 0));
		assertEquals("saa mbili na nusu asubuhi", Time.swahili(8, 30));
		// Past the half hour the next hour is named with kasoro: 16:45 gives saa kumi na moja
		// kasorobo, 23:55 gives saa sita kasoro dakika tano, and 5:40 gives saa kumi na mbili.
		assertEquals("saa kumi na moja kasorobo jioni", Time.swahili(16, 45));
		assertEquals("saa tatu na dakika kumi usiku", Time.swahili(21, 10));
		assertEquals("saa tisa na robo mchana", Time.swahili(15, 15));
		assertEquals("saa saba na dakika ishirini na tano mchana", Time.swahili(13, 25));
		assertEquals("saa sita kasoro dakika tano usiku", Time.swahili(23, 55));
		assertEquals("saa kumi na mbili kasoro dakika ishirini usiku", Time.swahili(5, 40));
	}

	private static String[] task(SimpleTask.TaskSolutionInfo info) {
		return new String[] { info.task, info.solution, info.info };
	}

	@Test
	public void negationOfTheFourTenses() {
		Negation negation = new Negation();
		// TaskSolutionInfo is an inner class, so it is made through the instance.
		SimpleTask.TaskSolutionInfo info = negation.new TaskSolutionInfo();
		// As the cases show, the arguments pick person, verb and tense: 0,0,0 is mimi with soma in
		// the present, and 5,4,2 is wao with tafuta in the future.
		negation.mk_task(0, 0, 0, info);
		assertArrayEquals(new String[] { "mimi ninasoma", "mimi sisomi", "I, read, present" }, task(info));
		negation.mk_task(2, 1, 1, info);
		assertArrayEquals(new String[] { "yeye alipenda", "yeye hakupenda", "he/she/it, like, past" }, task(info));
		negation.mk_task(5, 4, 2, info);
		assertArrayEquals(new String[] { "wao watatafuta", "wao hawatatafuta", "they, search, future" }, task(info));
		negation.mk_task(4, 2, 3, info);
		assertArrayEquals(new String[] { "nyinyi mmeleta", "nyinyi hamjaleta", "you pl., bring, perfect" }, task(info));
		negation.mk_task(1, 3, 0, info);
		assertEquals("wewe hupiki", info.solution);
	}

	@Test
	public void possessiveConcords() {
		Possessive possessive = new Possessive();
		SimpleTask.TaskSolutionInfo info = possessive.new TaskSolutionInfo();
		// The first argument picks the noun and the third the owner: 2,0,0 is kitabu with mimi,
		// giving changu, and 3,0,5 is the plural vitabu with wao, giving vyao.
		possessive.mk_task(2, 0, 0, info);
		assertArrayEquals(new String[] { "kitabu [mimi]", "kitabu changu", "the book (ki/vi sn.), I" }, task(info));
		possessive.mk_task(3, 0, 5, info);
		assertEquals("vitabu vyao", info.solution);
		possessive.mk_task(6, 0, 3, info);
		assertEquals("gazeti letu", info.solution);
		possessive.mk_task(11, 0, 4, info);
		assertArrayEquals(new String[] { "nyuma [nyinyi]", "nyuma zenu", "the forks (U pl.), you pl." }, task(info));
		possessive.mk_task(5, 0, 1, info);
		assertEquals("ndizi zako kumi", info.solution);
		possessive.mk_task(0, 0, 2, info);
		assertEquals("mtoto wake", info.solution);
	}

	@Test
	public void germanInfo() {
		Locale locale = Locale.getDefault();
		// The locale is set before the tasks are made; the same info is reused by Possessive,
		// since both fill SimpleTask.TaskSolutionInfo.
		Locale.setDefault(Locale.GERMAN);
		try {
			Negation negation = new Negation();
			SimpleTask.TaskSolutionInfo info = negation.new TaskSolutionInfo();
			negation.mk_task(0, 0, 0, info);
			assertEquals("ich, lesen, Präsens", info.info);
			Possessive possessive = new Possessive();
			possessive.mk_task(2, 0, 0, info);
			assertEquals("das Buch (ki/vi Sn.), ich", info.info);
		}
		finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void questionWordsTakeThePrefixOfTheClass() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			new Questions().dump();
		}
		finally {
			System.setOut(out);
		}
		List<String> lines = Arrays.asList(bytes.toString().split("\n"));
		// The prefix follows the class: iko, yako and yuko before ko wapi, vingapi and mangapi
		// among others before ngapi, and none in nyuma ngapi or sambusa ngapi.
		for (String question : new String[] { "Baiskeli iko wapi?", "Magunia yako wapi?", "Dereva yuko wapi?", "Rafiki yake yuko wapi?",
				"Lisa amesoma vitabu vingapi?", "Asali ananunua maembe mangapi?", "Maziwa anafahamu mahali pangapi?",
				"Lisa anasalimia watu wangapi?", "Asali ananunua mikate mingapi?", "Lisa ananunua nyuma ngapi?",
				"Lisa na Asali wanakula sambusa ngapi?", "Ameleta maji lita ngapi?" }) {
			assertTrue(question, lines.contains(question));
		}
	}

	@Test
	public void vocabularyDrawsFiveDifferentChoicesFromTheEnabledLists() {
		Vocabulary vocabulary = new Vocabulary();
		// Only nouns2 stays enabled, so every choice must be a translation from it.
		for (String key : Vocabulary.vocabulary_wordlist_keys) {
			vocabulary.disableWordlist(key);
		}
		vocabulary.enableWordlist("nouns2");	// no translation twice
		List<String[]> nouns2 = Arrays.asList(Vocabulary.nouns2);
		for (int i = 0; i < 100; i++) {
			vocabulary.shuffle();
			String[] parts = vocabulary.getTask().split("#");
			// The seven parts are the word, a second part and five choices; a set of size 5 shows
			// the choices all differ.
			assertEquals(7, parts.length);
			List<String> choices = Arrays.asList(parts).subList(2, 7);
			assertEquals(choices.toString(), 5, new HashSet<String>(choices).size());
			assertTrue(choices.contains(vocabulary.getSolution()));
			for (String choice : choices) {
				assertTrue(choice, nouns2.stream().anyMatch(entry -> entry[1].contentEquals(choice)));
			}
			assertTrue(nouns2.stream().anyMatch(entry -> entry[0].contentEquals(parts[0]) && entry[1].contentEquals(vocabulary.getSolution())));
			vocabulary.right();
		}
	}

	@Test
	public void lokativTableCountsUnderClassAndLocationOrTempus() {
		Lokativ lokativ = new Lokativ();
		lokativ.mk_task(6, 0, 1, 0, 0, (Lokativ.TaskSolutionInfo) lokativ.tsi);	// kitabu, po, na
		lokativ.wrong();
		lokativ.mk_task(6, 1, 2, 0, 1, (Lokativ.TaskSolutionInfo) lokativ.tsi);	// kibanda cha simu, mo, ta
		lokativ.wrong();
		lokativ.mk_task(0, 0, 0, 0, 0, (Lokativ.TaskSolutionInfo) lokativ.tsi);	// mimi, ko, na
		lokativ.wrong();
		lokativ.right();
		assertEquals(1, lokativ.getWrongtable()[1][6]);
		assertEquals(1, lokativ.getWrongtable()[3][6]);
		// Per class, class 6 holds the two ki/vi wrongs and class 0 the mimi wrong; the right
		// answer after them adds no count.
		assertArrayEquals(new int[] { 1, 0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0 }, lokativ.getWrongtableX());
		assertArrayEquals(new int[] { 1, 1, 0, 1 }, lokativ.getWrongtableY());
		assertEquals(3, lokativ.getWrongs());
		assertEquals(1, lokativ.getRights());
	}

	@Test
	public void aRepeatedTaskKeepsItsClassAndLocation() {
		Lokativ lokativ = new Lokativ();
		lokativ.mk_task(6, 0, 1, 0, 0, (Lokativ.TaskSolutionInfo) lokativ.tsi);
		lokativ.wrong();
		lokativ.mk_task(0, 0, 0, 0, 0, (Lokativ.TaskSolutionInfo) lokativ.tsi);
		// Draws until preshuffle brings back a task answered wrong; it returns the kitabu task
		// rather than the unanswered mimi one, and a second wrong raises its cell to 2.
		while (!lokativ.preshuffle()) {
		}
		assertEquals("Sasa kitabu kipo hapa hapa.", lokativ.getSolution());
		lokativ.wrong();
		assertEquals(2, lokativ.getWrongtable()[1][6]);

		lokativ.setRepetition(false);
		// With repetition off, none of fifty draws brings a task back.
		for (int i = 0; i < 50; i++) {
			assertTrue(!lokativ.preshuffle());
		}
	}
}
