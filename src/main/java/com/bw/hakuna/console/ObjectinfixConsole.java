/*
 * Console trainer for Swahili object infixes, built like LokativConsole: a HakunaConsole holding
 * an Objectinfix task, with a cheat sheet, a mistake summary and options that enable or disable
 * object keys. Enabling first disables every object key, so only the listed ones remain. Each
 * change is applied through enableDisable with a callback that casts the task to Objectinfix, and
 * unknown options go to the superclass getopt.
 */
package com.bw.hakuna.console;

import com.bw.swahili.Objectinfix;
import com.bw.swahili.SimpleTask;

public class ObjectinfixConsole extends HakunaConsole {
	@Override
	public String versionNr() {
		return "0.02/Java";
	}
	
	@Override
	public String helpDescription() {
		return "Practice swahili object infix.";
	}
	
	@Override
	public void cheatsheet() {
		int i = 0;
		int j = 8;
		int k = 16;
		int l = 24;
		
		System.out.println("+-------+-------+  +-------+-------+  +-------+-------+  +-------+-------+");
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |\n",
				Objectinfix.objectscheat[i++], Objectinfix.objectscheat[i++],
				Objectinfix.objectscheat[j++], Objectinfix.objectscheat[j++],
				Objectinfix.objectscheat[k++], Objectinfix.objectscheat[k++],
				Objectinfix.objectscheat[l++], Objectinfix.objectscheat[l++]);
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |\n",
				Objectinfix.objectscheat[i++], Objectinfix.objectscheat[i++],
				Objectinfix.objectscheat[j++], Objectinfix.objectscheat[j++],
				Objectinfix.objectscheat[k++], Objectinfix.objectscheat[k++],
				Objectinfix.objectscheat[l++], Objectinfix.objectscheat[l++]);
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |\n",
				Objectinfix.objectscheat[i++], Objectinfix.objectscheat[i++],
				Objectinfix.objectscheat[j++], Objectinfix.objectscheat[j++],
				Objectinfix.objectscheat[k++], Objectinfix.objectscheat[k++],
				Objectinfix.objectscheat[l++], Objectinfix.objectscheat[l++]);
		System.out.printf("| %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |  | %-5s | %-5s |\n",
				Objectinfix.objectscheat[i++], Objectinfix.objectscheat[i++],
				Objectinfix.objectscheat[j++], Objectinfix.objectscheat[j++],
				Objectinfix.objectscheat[k++], Objectinfix.objectscheat[k++],
				Objectinfix.objectscheat[l++], Objectinfix.objectscheat[l++]);
		System.out.println("+-------+-------+  +-------+-------+  +-------+-------+  +-------+-------+");
		System.out.println();
	}

	/**
	 * Prints the X range from first up to but not including afterlast as a small table of labels,
	 * a separator and per-X wrong counts, each in a 5-character cell.
	 */
	public void printStatistics(int first, int afterlast) {
		int i;
		for (i = first; i < afterlast; i++) {
			System.out.printf("| %3s ", st.Xrange()[i]);
		}
		System.out.printf("|\n");
		for (i = first; i < afterlast; i++) {
			System.out.printf("+-----");
		}
		System.out.printf("|\n");
		for (i = first; i < afterlast; i++) {
			System.out.printf("| %3d ", st.getWrongtableX()[i]);
		}
		System.out.printf("|\n");        
	}
	
	@Override
	public void printStatistics() {
		super.printStatistics();
		
		// Splits the X range into two tables, the first 7 entries and the rest, each printed after
		// the superclass output.
		printStatistics(0, 7);
		System.out.println();            
		printStatistics(7, st.Xrange().length);
		System.out.println();
	}
	
	@Override
	protected void printOptions() {
		super.printOptions();
		printOption("", "", "");
		printOption("-O", "--objects=O[,O]", "enable given objects (comma separated list of");
		printKeys("objects (", Objectinfix.object_keys, "))");
		printOption("", "--dump", "dump all tasks (use as last option in order to make");
		printOption("", "", "previous -O etc. to be effective)");
		printOption("", "--notobjects=O[,O]", "disable given objects");
		printOption("", "", "");
	}
	
	private boolean enableDisableObjects(String keys, EnablerDisabler set) {
		return enableDisable(keys, set, "object", Objectinfix.object_keys);
	}
	
	/**
	 * The result of the reset is ignored; the return value comes from enabling the given keys.
	 */
	private boolean enableObjects(String keys) {
		disableObjects(String.join(",", Objectinfix.object_keys));	// only the given ones stay enabled
		return enableDisableObjects(keys,
			new EnablerDisabler() {
				// The cast relies on the task passed in the constructor being an Objectinfix.
				public boolean set(SimpleTask s, String key) {
					return ((Objectinfix) s).enableObject(key);
				}
			}
		);
	}
	
	private boolean disableObjects(String keys) {
		return enableDisableObjects(keys,
			new EnablerDisabler() {
				public boolean set(SimpleTask s, String key) {
					return ((Objectinfix) s).disableObject(key);
				}
			}
		);
	}
	
	@Override
	protected int getopt(String[] args, int i) {
		int p = 1;
		
		if (args[i].contentEquals("-O") || args[i].contentEquals("--objects")) {
			if (i < args.length - 1) {
				// p++ uses args[i + 1] and raises p to 2.
				if (! enableObjects(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--objects=")) {
			if (! enableObjects(args[i].replaceFirst("--objects=", ""))) {
				p = 0;
			}
		}
		else if (args[i].contentEquals("--dump")) {
			((Objectinfix) st).dump();
			// The dump reflects only options parsed before it.
			p = -1;
		}
		else if (args[i].contentEquals("--notobjects")) {
			if (i < args.length - 1) {
				if (! disableObjects(args[i + p++])) {
					p = 0;
				}
			}
		}
		else if (args[i].startsWith("--notobjects=")) {
			if (! disableObjects(args[i].replaceFirst("--notobjects=", ""))) {
				p = 0;
			}
		}
		else {
			// Other options fall through to the superclass.
			p = super.getopt(args, i);
		}
		
		return p;
	}

	public ObjectinfixConsole() {
		// The Objectinfix given to the superclass is what the casts in the callbacks and in --dump
		// expect.
		super(new Objectinfix());
	}
}
