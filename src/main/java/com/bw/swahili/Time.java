/*
 * Builds clock drills: a 24-hour time as the task and its Swahili reading as the solution.
 */
package com.bw.swahili;

public class Time extends SimpleTask {

	public Time() {
		super(new String[0], new String[0]);
		tsi = new TaskSolutionInfo();
	}

	// the part of the day of the clock hour
	private static String daypart(int hour) {
		// Hours 0–5 and 19–23 give usiku, 6–11 asubuhi, 12–15 mchana and 16–18 jioni.
		return hour < 6 || hour >= 19 ? "usiku" : hour < 12 ? "asubuhi" : hour < 16 ? "mchana" : "jioni";
	}

	// the Swahili hour is six hours on, on a 12-hour dial
	private static String saa(int hour) {
		// For example, hour 7 gives 12 % 12 + 1 = 1, "saa moja"; hour 0 gives "saa sita".
		return "saa " + Numbers.swahili((hour + 5) % 12 + 1);
	}

	public static String swahili(int hour, int minute) {
		String s;
		// From minute 31 on, the time counts down to the next hour: 7:50 gives "saa mbili kasoro
		// dakika kumi asubuhi", and the day part stays that of the given hour.
		if (minute == 0)
			s = saa(hour);
		else if (minute == 15)
			s = saa(hour) + " na robo";
		else if (minute == 30)
			s = saa(hour) + " na nusu";
		else if (minute < 30)
			s = saa(hour) + " na dakika " + Numbers.swahili(minute);
		else if (minute == 45)
			s = saa(hour + 1) + " kasorobo";
		else
			s = saa(hour + 1) + " kasoro dakika " + Numbers.swahili(60 - minute);
		return s + " " + daypart(hour);
	}

	public void mk_task(int hour, int minute, TaskSolutionInfo info) {
		info.assign(String.format("%02d:%02d", hour, minute), swahili(hour, minute), "");
	}

	@Override
	public void shuffle() {
		if (preshuffle()) return;

		// The minutes are always multiples of five.
		mk_task(nextInt(24), 5 * nextInt(12), tsi);
	}

	@Override
	protected void localize(String lang) {
	}
}
