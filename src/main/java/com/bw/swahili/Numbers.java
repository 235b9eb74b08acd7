package com.bw.swahili;

public class Numbers extends SimpleTask {

	public static final String[] ones = { "", "moja", "mbili", "tatu", "nne", "tano", "sita", "saba", "nane", "tisa" };
	public static final String[] tens = { "", "kumi", "ishirini", "thelathini", "arobaini", "hamsini", "sitini", "sabini", "themanini", "tisini" };

	public Numbers() {
		super(new String[0], new String[0]);
		tsi = new TaskSolutionInfo();
	}

	// n (1 to 9999) in Swahili: the parts from the largest, the last joined with "na"
	public static String swahili(int n) {
		assert n >= 1 && n <= 9999;
		final String[] parts = { n >= 1000 ? "elfu " + ones[n / 1000] : "", n / 100 % 10 > 0 ? "mia " + ones[n / 100 % 10] : "",
			tens[n / 10 % 10], ones[n % 10] };

		String words = null;
		String last = null;
		for (String part : parts) {
			if (part.isEmpty()) continue;
			if (last != null)
				words = words == null ? last : words + " " + last;
			last = part;
		}
		return words == null ? last : words + " na " + last;
	}

	public void mk_task(int n, TaskSolutionInfo info) {
		info.assign(Integer.toString(n), swahili(n), "");
	}

	@Override
	public void shuffle() {
		if (preshuffle()) return;

		// the count of digits first, so that small numbers come as often as large ones
		int from = (int) Math.pow(10, nextInt(4));
		mk_task(from + nextInt(from * 9), tsi);
	}

	@Override
	protected void localize(String lang) {
	}
}
