/*
 * Builds Swahili negation drills: a random pronoun, verb and tense form an affirmative sentence as
 * the task and its negated form as the solution. The info is a localized description of the three.
 * The labels come from localize, which picks German for "de" and English otherwise.
 */
package com.bw.swahili;

public class Negation extends SimpleTask {

	// pronoun, subject prefix, negative subject prefix
	public static final String[][] subjects = { { "mimi", "ni", "si" }, { "wewe", "u", "hu" }, { "yeye", "a", "ha" },
		{ "sisi", "tu", "hatu" }, { "nyinyi", "m", "ham" }, { "wao", "wa", "hawa" } };
	/**
	 * These sizes bound the indices drawn in shuffle.
	 */
	private static final int subjectsz = subjects.length;
	/**
	 * This stays null until localize runs, and mk_task reads it along with the two other name
	 * tables.
	 */
	private String[] subjectnames;
	private static final String[] subjectnames_de = { "ich", "du", "er/sie/es", "wir", "ihr", "sie" };
	private static final String[] subjectnames_en = { "I", "you sn.", "he/she/it", "we", "you pl.", "they" };

	// tense marker, negative tense marker (present: none, and final -a becomes -i)
	public static final String[][] tempi = { { "na", "" }, { "li", "ku" }, { "ta", "ta" }, { "me", "ja" } };
	private static final int tempisz = tempi.length;
	private String[] tempusnames;
	private static final String[] tempusnames_de = { "Präsens", "Vergangenheit", "Zukunft", "Perfekt" };
	private static final String[] tempusnames_en = { "present", "past", "future", "perfect" };

	public static final String[] verbs = { "soma", "penda", "leta", "pika", "tafuta", "nunua" };
	private static final int verbsz = verbs.length;
	private String[] verb_translations;
	private static final String[] verb_translations_de = { "lesen", "mögen", "bringen", "kochen", "suchen", "kaufen" };
	private static final String[] verb_translations_en = { "read", "like", "bring", "cook", "search", "buy" };

	public Negation() {
		super(new String[0], new String[0]);
		tsi = new TaskSolutionInfo();
	}

	public void mk_task(int subjectN, int verbN, int tempusN, TaskSolutionInfo info) {
		final String[] subject = subjects[subjectN];
		final String verb = verbs[verbN];
		// In the present only, "soma" becomes "somi"; other tenses keep the final -a.
		final String negverb = tempusN == 0 ? verb.replaceFirst("a$", "i") : verb;

		// For example, subject 2, verb 0 and tense 3 turn "yeye amesoma" into "yeye hajasoma";
		// with tense 0, "yeye anasoma" becomes "yeye hasomi", since the negative tense marker is
		// empty.
		info.assign(subject[0] + " " + subject[1] + tempi[tempusN][0] + verb,
				subject[0] + " " + subject[2] + tempi[tempusN][1] + negverb,
				subjectnames[subjectN] + ", " + verb_translations[verbN] + ", " + tempusnames[tempusN]);
	}

	@Override
	public void shuffle() {
		// When preshuffle returns true, no new task is built here.
		if (preshuffle()) return;

		mk_task(nextInt(subjectsz), nextInt(verbsz), nextInt(tempisz), tsi);
	}

	@Override
	protected void localize(String lang) {
		if (lang.contentEquals("de")) {
			subjectnames = subjectnames_de;
			tempusnames = tempusnames_de;
			verb_translations = verb_translations_de;
		} else {
			subjectnames = subjectnames_en;
			tempusnames = tempusnames_en;
			verb_translations = verb_translations_en;
		}
		// These checks run only with assertions enabled (-ea).
		assert subjectnames.length == subjectsz;
		assert tempusnames.length == tempisz;
		assert verb_translations.length == verbsz;
	}
}
