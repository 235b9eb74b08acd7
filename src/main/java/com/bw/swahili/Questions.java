/*
 * Generates Swahili question drills from a fixed table of sentences, each split into parts. For
 * each drill, one part is bracketed by underscores in a task sentence, and a solution question
 * replaces that part with its question word. shuffle picks a random sentence among those with an
 * enabled question word, then a random enabled part of it, and passes both to mk_task, which fills
 * the shared tsi object from SimpleTask. enableQuestion and disableQuestion change the per-word
 * flags and recompute the per-sentence flags that shuffle samples from. right and wrong count
 * results per question word, and localize must run before any task is made.
 */
package com.bw.swahili;

import java.util.Arrays;

public class Questions extends SimpleTask {

	/**
	 * Brackets the blanked span in the task sentence, with one mark before its first part and one
	 * after its last.
	 */
	private static final String MARK = "_";

	// ----------------------------------------------------------------------------
	// Each sentence is a list of parts; a part may carry the question word
	// that asks for it, a mask of question words that drop it from the
	// question, a range and a nominal class.
	public static final Qable[][] sentences = {
		/// * 0
		new Qable[] {
			new Qable("Baiskeli", Qword.NINI),
			new Qable("ipo", Qword.KOWAPI, 0, 2, Nominalclass.Nsn),
			new Qable("juu ya", Qword.NONE, Qword.KOWAPI.mask()),
			new Qable("basi", Qword.NONE, Qword.KOWAPI.mask()) },
		/// * 1
		new Qable[] {
			new Qable("Amelala", Qword.JE),
			new Qable("vizuri", Qword.NONE, Qword.JE.mask()) },
		/// * 2
		new Qable[] {
			new Qable("Bwana Odongo"),
			new Qable("anakaa"),
			new Qable("Dar", Qword.WAPI) },
		/// * 3
		new Qable[] {
			new Qable("Magunia", Qword.NINI),
			new Qable("yapo", Qword.KOWAPI, 0, 2, Nominalclass.JIMApl),
			new Qable("juu ya", Qword.NONE, Qword.KOWAPI.mask()),
			new Qable("basi", Qword.NONE, Qword.KOWAPI.mask()) },
		/// * 4
		new Qable[] {
			new Qable("Dereva", Qword.NINI),
			new Qable("yupo", Qword.KOWAPI, 0, 2, Nominalclass.MWAsn),
			new Qable("mbele ya", Qword.NONE, Qword.KOWAPI.mask()),
			new Qable("basi", Qword.NONE, Qword.KOWAPI.mask()) },
		/// * 5
		new Qable[] {
			new Qable("Mama", Qword.NANI),
			new Qable("ana#"),
			new Qable("ongea", Qword.FANYANINI),
			new Qable("na"),
			new Qable("dereva", Qword.NANI) },
		/// * 6
		new Qable[] {
			new Qable("Rafiki", Qword.NANI),
			new Qable("y#", Qword.NONE, Qword.NANI.mask()),
			new Qable("ake", Qword.ANANI, Qword.NANI.mask()),
			new Qable("yumo", Qword.KOWAPI, 0, 1, Nominalclass.MWAsn),
			new Qable("nyumbani", Qword.NONE, Qword.KOWAPI.mask()) },
		/// * 7
		new Qable[] {
			new Qable("Lisa na rafiki", Qword.NANI, 0, 3),
			new Qable("y#", Qword.NONE, Qword.NANI.mask()),
			new Qable("ake", Qword.ANANI, Qword.NANI.mask()),
			new Qable("Asali", Qword.NONE, Qword.NANI.mask()),
			new Qable("wana#"),
			new Qable("kutana", Qword.FANYANINI),
			new Qable("mjini", Qword.WAPI) },
		/// * 8
		new Qable[] {
			new Qable("Lisa na Asali", Qword.NANI),
			new Qable("wana"),
			new Qable("njaa", Qword.NINI, 0, 1),
			new Qable("sana", Qword.VIPI, Qword.NINI.mask()) },
		/// * 9
		new Qable[] {
			new Qable("Lisa na Asali", Qword.NANI, Qword.KWANINI.mask()),
			new Qable("wanapenda", Qword.NONE, Qword.KWANINI.mask() | Qword.NGAPI.mask()),
			new Qable("sambusa", Qword.NINI, Qword.KWANINI.mask() | Qword.NGAPI.mask()),
			new Qable("#,", Qword.NONE, Qword.KWANINI.mask() | Qword.NGAPI.mask()),
			new Qable("kwa hiyo", Qword.KWANINI, Qword.NANI.mask() | Qword.NINI.mask() | Qword.NGAPI.mask()),
			new Qable("wanakula sambusa", Qword.NONE, Qword.NANI.mask() | Qword.NINI.mask()),
			new Qable("nne", Qword.NGAPI, Qword.NANI.mask() | Qword.NINI.mask()) },
		/// * 10
		new Qable[] {
			new Qable("Lisa", Qword.NANI),
			new Qable("ana#"),
			new Qable("salimia", Qword.FANYANINI, 0, 2),
			new Qable("watu", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("watatu", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.MWApl) },
		/// * 11
		new Qable[] {
			new Qable("Lisa", Qword.NANI),
			new Qable("ame#"),
			new Qable("soma", Qword.FANYANINI, 0, 2),
			new Qable("vitabu", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("kumi", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.KIVIpl) },
		/// * 12
		new Qable[] {
			new Qable("Lisa", Qword.NANI),
			new Qable("ana#"),
			new Qable("nunua", Qword.FANYANINI, 0, 2),
			new Qable("peni", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("mbili", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.Npl) },
		/// * 13
		new Qable[] {
			new Qable("Asali", Qword.NANI),
			new Qable("ana#"),
			new Qable("nunua", Qword.FANYANINI, 0, 2),
			new Qable("maembe", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("mawili", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.JIMApl) },
		/// * 14
		new Qable[] {
			new Qable("Asali", Qword.NANI),
			new Qable("ana#"),
			new Qable("nunua", Qword.FANYANINI, 0, 2),
			new Qable("mikate", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("miwili", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.MMIpl) },
		/// * 15
		new Qable[] {
			new Qable("Lisa", Qword.NANI),
			new Qable("ana#"),
			new Qable("nunua", Qword.FANYANINI, 0, 2),
			new Qable("nyuma", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("tano", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.Upl) },
		/// * 16
		new Qable[] {
			new Qable("Maziwa", Qword.NANI),
			new Qable("ana#"),
			new Qable("fahamu", Qword.FANYANINI, 0, 2),
			new Qable("mahali", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("panane", Qword.NGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask(), 0, Nominalclass.PA) },
		/// * 17
		new Qable[] {
			new Qable("Ni", Qword.NONE, Qword.SAANGAPI.mask()),
			new Qable("kama", Qword.VIPI, Qword.SAANGAPI.mask()),
			new Qable("saa moja", Qword.SAANGAPI) },
		/// * 18
		new Qable[] {
			new Qable("Tutafika"),
			new Qable("saa mbili", Qword.SAANGAPI) },
		/// * 19
		new Qable[] {
			new Qable("Basi", Qword.NINI),
			new Qable("linaondoka"),
			new Qable("saa moja asubuhi", Qword.SAANGAPI) },
		/// * 20
		new Qable[] {
			new Qable("Wageni", Qword.NANI),
			new Qable("wata#"),
			new Qable("fika", Qword.FANYANINI),
			new Qable("kesho", Qword.LINI) },
		/// * 21
		new Qable[] {
			new Qable("Ameleta"),
			new Qable("maji", Qword.NINI, 0, 2),
			new Qable("lita", Qword.KIASIGANI, Qword.NINI.mask(), 1),
			new Qable("moja", Qword.NGAPI, Qword.NINI.mask() | Qword.KIASIGANI.mask()) },
		/// * 22
		new Qable[] {
			new Qable("Nauli"),
			new Qable("ni shilingi elfu", Qword.BEIGANI) },
		/// * 23
		new Qable[] {
			new Qable("Ndizi", Qword.NINI, 0, 1),
			new Qable("tano", Qword.NGAPI, Qword.NINI.mask()),
			new Qable("ni shilingi", Qword.BEIGANI, 0, 1),
			new Qable("elfu sita", Qword.NONE, Qword.BEIGANI.mask()) },
		/// * 24
		new Qable[] {
			new Qable("Anasema"),
			new Qable("Kiswahili", Qword.NINI),
			new Qable("kidogo", Qword.VIPI) },
		/// * 25
		new Qable[] {
			new Qable("Gazeti hili", Qword.NINI),
			new Qable("ni"),
			new Qable("zuri sana", Qword.VIPI) },
		/// * 26
		new Qable[] {
			new Qable("Maziwa", Qword.NANI),
			new Qable("ni"),
			new Qable("mazuri", Qword.VIPI),
			new Qable("kwa"),
			new Qable("watoto", Qword.NANI) },
		/// * 27
		new Qable[] {
			new Qable("Aminah", Qword.NANI),
			new Qable("ana#"),
			new Qable("kunywa", Qword.FANYANINI, 0, 2),
			new Qable("chai", Qword.NINI, Qword.FANYANINI.mask(), 1),
			new Qable("ya rangi", Qword.GANI, Qword.FANYANINI.mask() | Qword.NINI.mask()) },
		/// * 28
		new Qable[] {
			new Qable("Shabiri", Qword.NANI),
			new Qable("anaumwa"),
			new Qable("mkono", Qword.NINI, 0, 1),
			new Qable("wa kulia", Qword.GANI, Qword.NINI.mask()) },
		/// * 29
		new Qable[] {
			new Qable("Bwana Odongo", Qword.NANI),
			new Qable("ana#"),
			new Qable("kunywa", Qword.FANYANINI, 0, 3),
			new Qable("bia", Qword.NINI, Qword.FANYANINI.mask(), 2),
			new Qable("y#", Qword.NONE, Qword.FANYANINI.mask() | Qword.NINI.mask()),
			new Qable("a pili", Qword.ANGAPI, Qword.FANYANINI.mask() | Qword.NINI.mask()) },
		/// * 30
		new Qable[] {
			new Qable("Karibu na posta", Qword.WAPI),
			new Qable("kuna", Qword.NONE),
			new Qable("hoteli", Qword.NINI, 0, 1),
			new Qable("nzuri", Qword.VIPI, Qword.NINI.mask()) },
		/// * 31
		new Qable[] {
			new Qable("Mtu unaweza", Qword.NONE),
			new Qable("ku#", Qword.NONE),
			new Qable("lala", Qword.FANYANINI),
			new Qable("hotelini", Qword.WAPI) },
	};

	/**
	 * Row count of sentences; localize asserts that the chosen translation array has the same
	 * length.
	 */
	private static final int sentencesz = sentences.length;

	// translations for the loaded language
	private String[] translations;

	/**
	 * German translations indexed by sentence number, so entry k must translate sentences[k];
	 * mk_task copies that entry as the task's info.
	 */
	public static final String[] translations_de = {
		"Das Fahrrad ist auf dem Bus.",
		"Er/sie/es schläft gut.",
		"Herr Odongo wohnt in Dar.",
		"Die Säcke sind auf dem Bus.",
		"Der Fahrer ist vor dem Bus.",
		"Die Frau unterhält sich mit dem Fahrer.",
		"Sein Freund ist im Haus.",
		"Lisa und ihre Freundin Asali treffen sich in der Stadt.",
		"Lisa und Asali haben grossen Hunger.",
		"Lisa und Asali mögen Sambusa gern, deshalb essen sie vier Sambusa.",
		"Lisa begrüßt drei Menschen.",
		"Lisa hat zehn Bücher gelesen.",
		"Lisa kauft zwei Stifte.",
		"Asali kauft zwei Mango.",
		"Asali kauft zwei Brote.",
		"Lisa kauft fünf Gabeln.",
		"Maziwa kennt acht Orte.",
		"Es ist genau 7:00 Uhr.",
		"Wir werden um 8:00 Uhr ankommen.",
		"Der Bus fährt um 7:00 Uhr morgens ab.",
		"Die Gäste werden morgen ankommen.",
		"Er bringt einen Liter Wasser.",
		"Der Fahrpreis beträgt 1000 Schilling.",
		"Fünf Bananen kosten 6000 Schilling.",
		"Sie spricht ein wenig Swahili.",
		"Diese Zeitung ist sehr gut.",
		"Maziwa ist nett zu Kindern.",
		"Aminah trinkt Tee ohne Milch.",
		"Shabiri tut die rechte Hand weh.",
		"Herr Odongo trinkt das zweite Bier.",
		"Nahe der Post gibt es ein gutes Hotel.",
		"Im Hotel kann man übernachten." };

	/**
	 * English counterpart of translations_de, chosen for any language other than de; the same
	 * index rule applies.
	 */
	public static final String[] translations_en = {
		"The bicycle is on the bus.",
		"He/she/it sleeps well.",
		"Mr. Odongo lives in Dar.",
		"The bags are on the bus.",
		"The driver is in front of the bus.",
		"The woman is chatting with the driver.",
		"His friend is in the house.",
		"Lisa and her friend Asali meet in the city.",
		"Lisa and Asali are very hungry.",
		"Lisa and Asali love Sambusa, so they eat four Sambusa.",
		"Lisa welcomes three humans.",
		"Lisa has read ten books.",
		"Lisa buys two pens.",
		"Asali buys two mango.",
		"Asali buys two loafs of bread.",
		"Lisa buys five forks.",
		"Maziwa knows eight places.",
		"It is 7 o'clock exactly.",
		"We will arrive at 8 o'clock.",
		"The bus leaves at 7 o'clock in the morning.",
		"The guests will arrive tomorrow.",
		"He brings one litre of water.",
		"The fare is 1000 shillings.",
		"Five bananas cost 6000 shillings.",
		"She speaks Swahili a little bit.",
		"This newspaper is very good.",
		"Maziwa is kind with children.",
		"Aminah drinks tea without milk.",
		"Shabiri's right hand is aking.",
		"Mr. Odongo drinks the second beer.",
		"There is a good hotel near the post office.",
		"One can stay at a hotel." };

	/**
	 * Question-word glosses for the current language, set by localize from qcheat_de or qcheat_en.
	 */
	public String[] qcheat;
	// translations of the question words, in the order of Qword.qwords
	 private static final String[] qcheat_de = { "wer/wen/wem",
		 "wessen",
		 "wie",
		 "wie",
		 "was",
		 "was (Tätigkeit)",
		 "wo(-hin,-her)",
		 "warum",
		 "welche(r)",
		 "wann",
		 "wann (Uhrzeit)",
		 "wie viele (Zahl)",
		 "wie teuer",
		 "wieviel (Menge)",
		 "wo ist",
		 "das wievielte" };
	private static final String[] qcheat_en = { "who/whom",
		"whose",
		"how",
		"how",
		"what",
		"what (activity)",
		"where",
		"why",
		"which",
		"when",
		"when (time)",
		"how many",
		"price",
		"how much",
		"where is",
		"what number" };

	/**
	 * Keys listed in the same order as Qword.qwords, so index i names the same word in
	 * question_keys, questions_enabled, qwords and qcheat; enableQuestion and disableQuestion look
	 * keys up here.
	 */
	public static final String[] question_keys = { Qword.NANI.key(),
		Qword.ANANI.key(),
		Qword.JE.key(),
		Qword.VIPI.key(),
		Qword.NINI.key(),
		Qword.FANYANINI.key(),
		Qword.WAPI.key(),
		Qword.KWANINI.key(),
		Qword.GANI.key(),
		Qword.LINI.key(),
		Qword.SAANGAPI.key(),
		Qword.NGAPI.key(),
		Qword.BEIGANI.key(),
		Qword.KIASIGANI.key(),
		Qword.KOWAPI.key(),
		Qword.ANGAPI.key() };
	/**
	 * One flag per entry of question_keys; isEnabled reads it by qwords index, which works only
	 * because both arrays share one order.
	 */
	private boolean[] questions_enabled; // enabled set
	/**
	 * One flag per sentence, true when at least one of its parts asks an enabled question word;
	 * updateSentencesEnabled keeps it in step with questions_enabled.
	 */
	private boolean[] sentences_enabled;
	private int n_enabled; // # of sentences_enabled

	/**
	 * Rebuilds sentences_enabled and n_enabled from scratch by scanning every part of every
	 * sentence; parts without a question word never count, since isEnabled returns false for NONE.
	 */
	private void updateSentencesEnabled() {

		Arrays.fill(sentences_enabled, false);
		n_enabled = 0;
		for (int i = 0; i < sentencesz; i++) {
			Qable[] qables = sentences[i];
			for (Qable q : qables) {
				if (isEnabled(q.q())) {
					sentences_enabled[i] = true;
					n_enabled++;
					break; // at least one question word of the sentence is enabled
				}
			}
		}
	}

	/**
	 * Sets the flag through SimpleTask.enableDisable and then recomputes the sentence flags, so
	 * shuffle always samples an up-to-date sentence set; returns enableDisable's result.
	 */
	public boolean enableQuestion(String key) {

		boolean rval = enableDisable(questions_enabled, question_keys, key, true);
		updateSentencesEnabled();
		return rval;
	}

	/**
	 * Counterpart of enableQuestion that clears the flag; disabling the last enabled word of a
	 * sentence removes that sentence from the set shuffle draws from.
	 */
	public boolean disableQuestion(String key) {

		boolean rval = enableDisable(questions_enabled, question_keys, key, false);
		updateSentencesEnabled();
		return rval;
	}

	/**
	 * shuffle compares this result with 0 and with the length of questions_enabled to choose its
	 * sampling path.
	 */
	public int getEnabledQuestions() {

		return getEnabled(questions_enabled);
	}

	/**
	 * Looks q up by hint plus text, the form stored in Qword.qwords, and returns the flag at that
	 * index; for example KOWAPI gives "-ko wapi", found at index 14, so questions_enabled[14]
	 * decides.
	 */
	public boolean isEnabled(Qword q) {

		for (int i = 0; i < Qword.qwords.length; i++)
			if (Qword.qwords[i].contentEquals(q.hint() + q.qword()))
				return questions_enabled[i];
		// only NONE is not in qwords
		assert(q == Qword.NONE);
		return false;
	}

	// --------------------------------------------------------------------------
	class TaskSolutionInfo extends SimpleTask.TaskSolutionInfo {
		// for table where user right/wrong answers will be stored:
		public int index_in_qwords = -1;

		// --
		public TaskSolutionInfo() {

			super();
		}

		public TaskSolutionInfo(String task, String solution, String info, int index_in_qwords) {

			super();
			// Fills every field through assign, the same path mk_task uses on a reused object.
			assign(task, solution, info, index_in_qwords);
		}

		/**
		 * Sets the base task, solution and info, then the qwords index that right and wrong use to
		 * count results; -1 means no question word, and updateTable skips it.
		 */
		public void assign(String task, String solution, String info, int index_in_qwords) {

			super.assign(task, solution, info);
			this.index_in_qwords = index_in_qwords;
		}

		@Override
		public boolean contentEquals(SimpleTask.TaskSolutionInfo sti) {

			// Equal only when the base fields match and both name the same question word; the cast
			// requires sti to be a Questions.TaskSolutionInfo.
			return super.contentEquals(sti) && index_in_qwords == ((TaskSolutionInfo)sti).index_in_qwords;
		}

		@Override
		public Object clone() throws CloneNotSupportedException {

			return super.clone();
		}

	}

	// ----------------------------------------------------------------------------
	// Generate a task and its solution, the question, for the sentence 'qables',
	// asking for the part at 'qable_blank_index' with its question word.
	//
	// "#" at the end of a word joins it with the following word, "#" at the
	// start of a word joins it with the preceding one.
	public void mk_task( Qable[] qables, int sentence_index,
			int qable_blank_index, TaskSolutionInfo tsi_out ) {
		String task = "", solution = "", info;
		// sp is the separator put before the next part; it is empty after a part ending in '#', so
		// joined pieces print as one word.
		String sp = "";

		// (a) Make task sentence (with blanks):
		//
		for (int i = 0; i < qables.length; i++) {
			String txt = qables[i].txt();

			boolean sharp_txt_sharp = txt.endsWith("#");
			// A leading '#' drops the space before this part and attaches it to the previous one,
			// as '#,' does with a comma.
			if (txt.startsWith("#")) {
				sp = "";
			}
			// The blank's span runs from its index to its index plus range, so that end must fall
			// inside the sentence.
			assert(qable_blank_index + qables[qable_blank_index].range() < qables.length);
			// The opening mark goes on the blank part unless the previous part ends in '#'; in
			// that case it moves one part earlier so the joined prefix sits inside the blank. For
			// example, sentence 10 with blank 2 ('salimia', range 2) marks 'ana#' and yields 'Lisa
			// _anasalimia watu watatu_.'
			String st =
					(i == qable_blank_index-1 && sharp_txt_sharp)
							|| (i == qable_blank_index
							&& (i <= 0 || !qables[i-1].txt().endsWith("#")))
							? MARK : "";
			// The closing mark follows the part at blank plus range; with range 0 both marks
			// enclose one part, so blank 4 of sentence 10 gives 'Lisa anasalimia watu _watatu_.'
			String et =
					i == qable_blank_index+qables[qable_blank_index].range() ? MARK : "";
			// Sharp '#' is only an internal symbol to join words, and shall not
			// be present in any String the user is presented:
			task += sp + st + txt
					.replaceAll("#", "")
					+ et;
			sp = sharp_txt_sharp ? "":" ";
		}
		task += ".";

		// (b) Ask (qable_blank_index-'th) qable with corresponding Question word 'q':
		//
		sp = "";
		for (int i = 0; i < qables.length; i++) {
			// A part is left out of the question when its mask shares a bit with the asked word's
			// mask. For example, sentence 9 asking NGAPI for 'nne' drops 'wanapenda', 'sambusa',
			// '#,' and 'kwa hiyo', which carry the NGAPI bit, and keeps 'Lisa na Asali' and
			// 'wanakula sambusa'.
			if ((qables[i].mask() & qables[qable_blank_index].q().mask()) != 0)
				continue;
			String txt = qables[i].txt();

			// Only a trailing '#' is read here, and the flag is taken before the '#' is stripped.
			boolean w_follows = txt.endsWith("#");
			txt = txt.replaceAll("#", "");
			// The asked part is replaced, not removed; Qword.qword may build on its text or on its
			// nominal class.
			if (i == qable_blank_index)
				txt = qables[i].q().qword(txt, qables[i].ncl());
			solution += sp + txt;
			sp = w_follows ? "" : " ";
		}
		solution += "?";
		// The solution always holds at least '?', so taking its first character cannot fail; only
		// that character is uppercased.
		solution = solution.substring(0, 1).toUpperCase() + solution.substring(1);

		// (c) translation as further info:
		//
		info = translations[sentence_index];
		tsi_out.assign(task, solution, info,
				Qword.index_in_qwords(qables[qable_blank_index].q()));
	}

	// ----------
	@Override
	public void shuffle() {

		// With no word enabled, a placeholder task is stored; its index of -1 keeps right and
		// wrong from touching the tables.
		if (getEnabledQuestions() == 0) {
			((TaskSolutionInfo)tsi).assign(
					" - no question enabled, no task - ", "",
					"", -1);
			return;
		}

		// A true result from preshuffle ends the call without drawing a new task.
		if (preshuffle())
			return;

		int sentence_index = -1;
		int qable_index = -1;
		int qable_blank_index = -1;

		// Randomize sentence:
		int ridx;
		// a) easier case:
		if (getEnabledQuestions() == questions_enabled.length) {
			sentence_index = nextInt(sentencesz);
		}
		// b) more complicated case:
		else {
			assert(n_enabled > 0);
			// Otherwise the draw is limited by the count and flags from updateSentencesEnabled,
			// which must already reflect the current questions_enabled.
			sentence_index = nextInt(n_enabled, sentences_enabled);
		}
		Qable[] qables = sentences[sentence_index];

		// Randomize qable:
		int n_q_enabled = 0;
		// Counts the parts whose question word is enabled; the sentence was chosen for having one,
		// so the count is at least 1.
		for (int i = 0; i < qables.length; i++) {
			if (qables[i].q() != Qword.NONE)
				if (isEnabled(qables[i].q()))
					n_q_enabled++;
		}
		assert(n_q_enabled > 0);
		// ridx is the 0-based rank, among the enabled parts, of the part to ask.
		ridx = rnd.nextInt(n_q_enabled);
		qable_index = -1;
		int i = 0;
		// qable_index and i advance together, and each enabled part lowers ridx; the loop stops
		// just after the part that takes ridx below 0. For example, sentence 9 with all words
		// enabled has enabled parts at 0, 2, 4 and 6, so ridx 2 stops at index 4, 'kwa hiyo'.
		while (ridx >= 0) {
			qable_index++;
			if (qables[i].q() != Qword.NONE)
				if (isEnabled(qables[i].q()))
					ridx--;
			i++;
		}
		qable_blank_index = qable_index; // = i - 1

		// Create task along the randomized data:
		mk_task(qables, sentence_index, qable_blank_index,
				(TaskSolutionInfo)tsi);
	}

	//----------
	private void updateTable(int[][] table) {

		// Adds one result for the current task's question word to row 0 of the given table, in the
		// column given by its qwords index.
		int index_in_qwords = ((TaskSolutionInfo)tsi).index_in_qwords;
		if (index_in_qwords >= 0) // -1: no question word
			table[0][index_in_qwords]++;
	}

	@Override
	public void right() {

		// SimpleTask records the result first, then the per-word count is added.
		super.right();
		updateTable(righttable);
	}

	@Override
	public void wrong() {

		super.wrong();
		updateTable(wrongtable);
	}

	// ---
	public void dump() {

		// Prints the question, task and translation for every enabled question part of every
		// sentence, one blank line apart; tsi_out is reused each time, and localize must have run
		// first.
		TaskSolutionInfo tsi_out = new TaskSolutionInfo();
		for (int i = 0; i < sentencesz; i++)
			for (int j = 0; j < sentences[i].length; j++) {
				if (sentences[i][j].q() != Qword.NONE && isEnabled(sentences[i][j].q())) {
					mk_task(sentences[i], i, j, tsi_out);
					System.out.printf("%s\n", tsi_out.solution);
					System.out.printf("%s\n", tsi_out.task);
					System.out.printf("%s\n\n", tsi_out.info);
				}
			}
	}

	// ---
	public Questions() {

		// SimpleTask receives Qword.qwords, whose order fixes the index used for flags, glosses
		// and result tables.
		super(Qword.qwords, new String[] { "" });

		// tsi must be this subclass, since shuffle, mk_task and updateTable cast it.
		tsi = new TaskSolutionInfo();
		questions_enabled = new boolean[question_keys.length];
		// Every question word starts enabled, so the following update marks every sentence
		// enabled.
		Arrays.fill(questions_enabled, true);
		assert(keysUniqueAndSizeOfEnabled(question_keys, questions_enabled));

		// Sized to the sentence count before updateSentencesEnabled fills it.
		sentences_enabled = new boolean[sentencesz];
		updateSentencesEnabled();
	}

	@Override
	protected void localize(String lang) {

		// Only 'de' selects German; any other code falls back to English.
		if (lang.contentEquals("de")) {
			translations = translations_de;
			qcheat = qcheat_de;
		} else {
			translations = translations_en;
			qcheat = qcheat_en;
		}
		// Just to be sure...
		assert(translations.length == sentences.length);
		assert(qcheat.length == Qword.qwords.length);

	}

}
