/*
 * Console trainer for Swahili locatives that plugs into HakunaConsole with a Lokativ task object,
 * reached here as st. It adds a four-block cheat sheet, a mistake table over the X and Y ranges,
 * and command-line options that enable or disable classes, locatives and tempi by key. Each of
 * these options goes through enableDisable with a small EnablerDisabler callback that casts the
 * task to Lokativ and switches one key. The enable variants first disable every key of their kind,
 * so only the listed ones remain. Options this class does not know go to the superclass getopt.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Lokativ;
import com.bw.swahili.SimpleTask;

public class LokativConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.02/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili lokativ.";
	}
	
	/**
	 * Prints classescheat as four side-by-side blocks, two cells wide, each with its own running
	 * index. Rows take i 0-5, j 6-11 and k 12-17, while the fourth block has only two rows (l
	 * 18-21), so the third row closes it early and the bottom border spans three blocks.
	 */
	@Override
	public void cheatsheet() {
		int i = 0;
		int j = 6;
		int k = 12;
		int l = 18;
		
		System.out.println("+-------+-------+  +-------+-------+  +-------+-------+  +-------+-------+");
		// Java evaluates arguments left to right, so each pair like i++, i++ yields two
		// consecutive entries in order.
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |\n",
				Lokativ.classescheat[i++], Lokativ.classescheat[i++],
				Lokativ.classescheat[j++], Lokativ.classescheat[j++],
				Lokativ.classescheat[k++], Lokativ.classescheat[k++],
				Lokativ.classescheat[l++], Lokativ.classescheat[l++]);
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |\n",
				Lokativ.classescheat[i++], Lokativ.classescheat[i++],
				Lokativ.classescheat[j++], Lokativ.classescheat[j++],
				Lokativ.classescheat[k++], Lokativ.classescheat[k++],
				Lokativ.classescheat[l++], Lokativ.classescheat[l++]);
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  +-------+-------+\n",
				Lokativ.classescheat[i++], Lokativ.classescheat[i++],
				Lokativ.classescheat[j++], Lokativ.classescheat[j++],
				Lokativ.classescheat[k++], Lokativ.classescheat[k++]);
		System.out.println("+-------+-------+  +-------+-------+  +-------+-------+");
		System.out.println();
	}

	@Override
	public void printStatistics() {
		super.printStatistics();
		
		String[] X = st.Xrange();
		String[] Y = st.Yrange();
		int[] wrongtableX = st.getWrongtableX();
		int[] wrongtableY = st.getWrongtableY();
		int i, j;
		
		// The 10-character blank (3 + 7) lines up with the "----------" separator and with the Y
		// label and count below; each cell is 3 characters plus a bar, matching "---+".
		System.out.printf("%-3s%7s|", "", "");
		for (i = 0; i < X.length; i++) {
			System.out.printf(" %2s|", X[i]);
		}
		System.out.printf("\n%-3s%7s|", "", "");
		for (i = 0; i < X.length; i++) {
			System.out.printf("%3d|", wrongtableX[i]);
		}
            
		for (j = 0; j < Y.length; j++) {
			System.out.printf("\n----------+");
			for (i = 0; i < X.length; i++) {
				System.out.printf("---+");
			}
			// Y label left-aligned in 3 columns, then this Y's total right-aligned in 7.
			System.out.printf("\n%-3s%7d|", Y[j], wrongtableY[j]);
			
			for (i = 0; i < X.length; i++) {
				// Zero cells print as blanks, so only mistakes show numbers.
				if (st.getWrongtable()[j][i] > 0) {
					System.out.printf("%3d|", st.getWrongtable()[j][i]);
				}
				else{
					System.out.printf("%3s|", "");
				}
			}
		}
            
            
		System.out.println();
		System.out.println();
	}
	
	@Override
	protected void printOptions() {
		// Appends the locative options to the superclass list, printing the valid keys of each
		// kind through printKeys.
		super.printOptions();
		printOption("", "", "");
		printOption("-C", "--classes=C[,C]", "enable given classes (comma separated list of");
		printKeys("classes (", Lokativ.class_keys, "))");
		printOption("", "--dump", "dump all tasks (use as last option in order to make");
		printOption("", "", "previous -C, -L etc. to be effective)");
		printOption("", "--notclasses=C[,C]", "disable given classes");
		printOption("-L", "--lokativs=L[,L]", "enable given lokativs (comma separated list of");
		printKeys("lokativs (", Lokativ.location_keys, "))");
		printOption("", "--notlokativs=T[,T]", "disable given lokativs");
		printOption("-T", "--tempi=T[,T]", "enable given tempi (comma separated list of tempi");
		printKeys("(", Lokativ.tempus_keys, "))");
		printOption("", "--nottempi=T[,T]", "disable given tempi");
		printOption("", "", "");
	}
	
	private boolean enableDisableClasses(String keys, EnablerDisabler set) {
		// Passes the kind name and the list of valid keys to enableDisable, and returns its result
		// to getopt.
		return enableDisable(keys, set, "class", Lokativ.class_keys);
	}
	
	/**
	 * Resets by disabling all class keys and ignores that result, so -C with two keys leaves just
	 * those two enabled; the return value comes from enabling the given list.
	 */
	private boolean enableClasses(String keys) {
		disableClasses(String.join(",", Lokativ.class_keys));	// only the given ones stay enabled
		return enableDisableClasses(keys,
			new EnablerDisabler() {
				// Applied once per key; the cast relies on the task passed in the constructor
				// being a Lokativ.
				public boolean set(SimpleTask s, String key) {
					return ((Lokativ) s).enableClass(key);
				}
			}
		);
	}
	
	private boolean disableClasses(String keys) {
		return enableDisableClasses(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Lokativ) s).disableClass(key);
				}
			}
		);
	}
	
	private boolean enableDisableLocations(String keys, EnablerDisabler set) {
		return enableDisable(keys, set, "lokativ", Lokativ.location_keys);
	}
	
	/**
	 * Same reset-then-enable pattern as enableClasses, for locative keys.
	 */
	private boolean enableLocations(String keys) {
		disableLocations(String.join(",", Lokativ.location_keys));	// only the given ones stay enabled
		return enableDisableLocations(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Lokativ) s).enableLocation(key);
				}
			}
		);
	}
	
	private boolean disableLocations(String keys) {
		return enableDisableLocations(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Lokativ) s).disableLocation(key);
				}
			}
		);
	}
	
	private boolean enableDisableTempi(String keys, EnablerDisabler set) {
		return enableDisable(keys, set, "tempus", Lokativ.tempus_keys);
	}
	
	/**
	 * Same reset-then-enable pattern as enableClasses, for tempus keys.
	 */
	private boolean enableTempi(String keys) {
		disableTempi(String.join(",", Lokativ.tempus_keys));	// only the given ones stay enabled
		return enableDisableTempi(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Lokativ) s).enableTempus(key);
				}
			}
		);
	}
	
	private boolean disableTempi(String keys) {
		return enableDisableTempi(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Lokativ) s).disableTempus(key);
				}
			}
		);
	}

	@Override
	protected int getopt(String[] args, int i) {
		int p = 1;
		
		if (args[i].contentEquals("-C") || args[i].contentEquals("--classes")) {
			// When the option is the last argument, nothing changes and p stays 1.
			if (i < args.length - 1) {
				// p++ reads args[i + 1] and then raises p to 2, counting the option and its value.
				if (! enableClasses(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--classes=")) {
			// Passes everything after the '=' as the comma-separated key list.
			if (! enableClasses(args[i].replaceFirst("--classes=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("--dump")) {
			((Lokativ) st).dump();
			// Dumps using only the settings from options parsed so far, so the order on the
			// command line matters.
			p = -1;
		}
		else if (args[i].contentEquals("--notclasses")) {
			if (i < args.length - 1) {
				if (! disableClasses(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--notclasses=")) {
			if (! disableClasses(args[i].replaceFirst("--notclasses=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("-L") || args[i].contentEquals("--lokativs")) {
			if (i < args.length - 1) {
				if (! enableLocations(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--lokativs=")) {
			if (! enableLocations(args[i].replaceFirst("--lokativs=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("--notlokativs")) {
			if (i < args.length - 1) {
				if (! disableLocations(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--notlokativs=")) {
			if (! disableLocations(args[i].replaceFirst("--notlokativs=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("-T") || args[i].contentEquals("--tempi")) {
			if (i < args.length - 1) {
				if (! enableTempi(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--tempi=")) {
			if (! enableTempi(args[i].replaceFirst("--tempi=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("--nottempi")) {
			if (i < args.length - 1) {
				if (! disableTempi(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--nottempi=")) {
			if (! disableTempi(args[i].replaceFirst("--nottempi=", ""))) {
				p = 0;
			}
		}
		else {
			// Not a locative option, so the superclass decides.
			p = super.getopt(args, i);
		}
		
		return p;
	}
	
	public LokativConsole() {
		// The Lokativ given to the superclass is the task that every cast in this class expects.
		super(new Lokativ());
	}
}
