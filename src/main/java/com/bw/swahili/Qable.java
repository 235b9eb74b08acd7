package com.bw.swahili;

// A part of a sentence of Questions: its text, the question word that asks
// for it, a mask of question words that drop it from the question, the number
// of following parts the answer spans (range) and its nominal class.
public class Qable {

	private final String txt;
	private final Qword q;
	private final int mask;
	private final int range;
	private final Nominalclass ncl;

	public Qable(String txt) {
		this(txt, Qword.NONE);
	}

	public Qable(String txt, Qword q) {
		this(txt, q, 0);
	}

	public Qable(String txt, Qword q, int mask) {
		this(txt, q, mask, 0);
	}

	public Qable(String txt, Qword q, int mask, int range) {
		this(txt, q, mask, range, Nominalclass.Npl);
	}

	public Qable(String txt, Qword q, int mask, int range, Nominalclass ncl) {
		this.txt = txt;
		this.q = q;
		this.mask = mask;
		this.range = range;
		this.ncl = ncl;
	}

	public String txt() {
		return txt;
	}

	public Qword q() {
		return q;
	}

	public int mask() {
		return mask;
	}

	public int range() {
		return range;
	}

	public Nominalclass ncl() {
		return ncl;
	}
}
