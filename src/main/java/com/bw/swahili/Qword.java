/*
 * Enumerates the Swahili question words, each with a text, a hint that is empty or "-", and a
 * distinct single-bit mask (0 for NONE). Questions ORs these masks into a part's mask to hide that
 * part when the word is asked. The qwords array fixes the order that indexes the enable flags,
 * glosses and result counts in Questions, and NONE has no entry there.
 */
package com.bw.swahili;

public enum Qword {

	NONE(0, "", ""),
	LINI(1, "lini", ""),
	SAANGAPI(2, "saa ngapi", ""),
	KWANINI(4, "kwa nini", ""),
	NINI(8, "nini", ""),
	NANI(0x10, "nani", ""),
	VIPI(0x20, "vipi", ""),
	JE(0x40, "je", "-"),
	NGAPI(0x80, "ngapi", "-"),
	GANI(0x100, "gani", ""),
	WAPI(0x200, "wapi", ""),
	BEIGANI(0x400, "bei gani", ""),
	FANYANINI(0x800, "fanya nini", ""),
	ANANI(0x1000, "a nani", "-"),
	KIASIGANI(0x2000, "kiasi gani", "-"),
	KOWAPI(0x4000, "ko wapi", "-"),
	ANGAPI(0x8000, "a ngapi", "-");

	private final int mask;
	private final String qword;
	private final String hint;

	Qword(int mask, String qword, String hint) {

		this.mask = mask;
		this.qword = qword;
		this.hint = hint;
	}

	public int mask() {
		return mask;
	}

	public String qword() {
		return qword;
	}

	// question word as used in the question; NGAPI and KOWAPI take the
	// prefix of the nominal class
	public String qword(String txt, Nominalclass ncl) {

		// JE is appended to the answered text, so sentence 1 'Amelala' asks 'Amelalaje?'; NGAPI
		// and KOWAPI take their prefix from ncl, which must then not be null; every other word
		// returns its plain text.
		if (this == JE)
			return txt+qword;
		else if (this == NGAPI || this == KOWAPI)
			return ncl.addAdPrefix(qword);
		else
			return qword;
	}

	public String hint() {
		return hint;
	}

	public String key() { // question word without spaces
		// The pattern " *" strips every space, so 'saa ngapi' becomes 'saangapi'.
		return qword.replaceAll(" *", "");
	}

	// --------------------------------------------------------------------------
	public static final
	String[] qwords = {
			NANI.hint()+NANI.qword(),
			ANANI.hint()+ANANI.qword(),
			JE.hint()+JE.qword(),
			VIPI.hint()+VIPI.qword(),
			NINI.hint()+NINI.qword(),
			FANYANINI.hint()+FANYANINI.qword(),
			WAPI.hint()+WAPI.qword(),
			KWANINI.hint()+KWANINI.qword(),
			GANI.hint()+GANI.qword(),
			LINI.hint()+LINI.qword(),
			SAANGAPI.hint()+SAANGAPI.qword(),
			NGAPI.hint()+NGAPI.qword(),
			BEIGANI.hint()+BEIGANI.qword(),
			KIASIGANI.hint()+KIASIGANI.qword(),
			KOWAPI.hint()+KOWAPI.qword(),
			ANGAPI.hint()+ANGAPI.qword(),
	};

	public static int index_in_qwords(Qword q) { // index of q in qwords, -1 if absent
		// Questions stores this index with each task to address the result tables.
		for (int i = 0; i < qwords.length; i++)
			if (qwords[i].contentEquals(q.hint()+q.qword()))
				return i;
		return -1;
	}

}
