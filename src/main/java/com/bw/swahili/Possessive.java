/*
 * Builds Swahili possessive drills from twelve class rows of nouns and six owners, drawing the
 * class, the noun within the class and the owner separately. The task is the noun with its owner
 * pronoun, and the solution places concord plus possessive stem after the noun's first word. The
 * info gives a localized translation, the class and the owner.
 */
package com.bw.swahili;

public class Possessive extends SimpleTask {

	// owner, stem of the possessive
	public static final String[][] owners = { { "mimi", "angu" }, { "wewe", "ako" }, { "yeye", "ake" },
		{ "sisi", "etu" }, { "nyinyi", "enu" }, { "wao", "ao" } };
	private static final int ownersz = owners.length;
	private String[] ownernames;
	private static final String[] ownernames_de = { "ich", "du", "er/sie/es", "wir", "ihr", "sie" };
	private static final String[] ownernames_en = { "I", "you sn.", "he/she/it", "we", "you pl.", "they" };

	// concord of the possessive, one a class
	public static final String[] concords = { "w", "w", "ch", "vy", "y", "z", "l", "y", "w", "y", "w", "z" };
	private static final int classesz = concords.length;
	private String[] classnames;
	private static final String[] classnames_de = { "m/wa Sn.", "m/wa Pl.", "ki/vi Sn.", "ki/vi Pl.", "N Sn.", "N Pl.", "-/ma Sn.", "-/ma Pl.", "m/mi Sn.", "m/mi Pl.", "U Sn.", "U Pl." };
	private static final String[] classnames_en = { "m/wa sn.", "m/wa pl.", "ki/vi sn.", "ki/vi pl.", "N sn.", "N pl.", "-/ma sn.", "-/ma pl.", "m/mi sn.", "m/mi pl.", "U sn.", "U pl." };

	/**
	 * Multi-word nouns such as "ndizi kumi" take the possessive after their first word.
	 */
	public static final String nouns[][] = { { "mtoto", "mgeni" }, { "watoto", "wageni" }, { "kitabu", "kiti" }, { "vitabu", "viti" },
		{ "ndizi", "nyumba" }, { "ndizi kumi", "nyumba kumi" }, { "gazeti", "embe" }, { "magazeti", "maembe" },
		{ "mkate", "mlango" }, { "mikate", "milango" }, { "uma", "ukurasa" }, { "nyuma", "kurasa" } };
	private String[][] noun_translations;
	private static final String noun_translations_de[][] = { { "das Kind", "der Gast" }, { "die Kinder", "die Gäste" }, { "das Buch", "der Stuhl" }, { "die Bücher", "die Stühle" },
		{ "die Banane", "das Haus" }, { "zehn Bananen", "zehn Häuser" }, { "die Zeitung", "die Mango" }, { "die Zeitungen", "die Mangos" },
		{ "das Brot", "die Tür" }, { "die Brote", "die Türen" }, { "die Gabel", "die Buchseite" }, { "die Gabeln", "die Buchseiten" } };
	private static final String noun_translations_en[][] = { { "the child", "the guest" }, { "the children", "the guests" }, { "the book", "the chair" }, { "the books", "the chairs" },
		{ "the banana", "the house" }, { "ten bananas", "ten houses" }, { "the newspaper", "the mango" }, { "the newspapers", "the mangos" },
		{ "the bread", "the door" }, { "the breads", "the doors" }, { "the fork", "the page" }, { "the forks", "the pages" } };

	public Possessive() {
		super(new String[0], new String[0]);
		tsi = new TaskSolutionInfo();
	}

	/**
	 * For example, class 5, noun 0 and owner 1 give the task "ndizi kumi [wewe]", the solution
	 * "ndizi zako kumi" and, in German, "zehn Bananen (N Pl.), du"; class 2, noun 0 and owner 0
	 * give "kitabu changu".
	 */
	public void mk_task(int classN, int nounN, int ownerN, TaskSolutionInfo info) {
		// classN indexes nouns, concords, classnames and noun_translations alike, so all four must
		// keep the same class order.
		final String noun = nouns[classN][nounN];

		// the possessive follows the noun itself: "ndizi zangu kumi"
		info.assign(noun + " [" + owners[ownerN][0] + "]",
				noun.replaceFirst("^\\S+", "$0 " + concords[classN] + owners[ownerN][1]),
				noun_translations[classN][nounN] + " (" + classnames[classN] + "), " + ownernames[ownerN]);
	}

	@Override
	public void shuffle() {
		if (preshuffle()) return;

		// Drawing the class first bounds nounN by the length of that class's row.
		int classN = nextInt(classesz);
		mk_task(classN, nextInt(nouns[classN].length), nextInt(ownersz), tsi);
	}

	@Override
	protected void localize(String lang) {
		// German for "de" and English for anything else.
		if (lang.contentEquals("de")) {
			ownernames = ownernames_de;
			classnames = classnames_de;
			noun_translations = noun_translations_de;
		} else {
			ownernames = ownernames_en;
			classnames = classnames_en;
			noun_translations = noun_translations_en;
		}
		assert ownernames.length == ownersz;
		assert classnames.length == classesz;
		// Like the other asserts, this runs only with -ea.
		assert flat_length(noun_translations) == flat_length(nouns);
	}
}
