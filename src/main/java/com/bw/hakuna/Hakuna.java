/*
 * Parses the command line for the hakuna trainer and hands control either to a Swing window with
 * one tab per grammar area or to a console trainer for a single area. Leading options choose the
 * mode or print help or version text. The first argument not starting with a dash names the area,
 * matched against the getArea() values in the areas table. In console mode the arguments after the
 * area go to that console's main, whose return value becomes the exit status; in GUI mode the
 * window is built later on the event dispatch thread.
 */
package com.bw.hakuna;

import com.bw.hakuna.console.HakunaConsole;
import com.bw.hakuna.console.LokativConsole;
import com.bw.hakuna.console.NegationConsole;
import com.bw.hakuna.console.NumbersConsole;
import com.bw.hakuna.console.ObjectinfixConsole;
import com.bw.hakuna.console.PossessiveConsole;
import com.bw.hakuna.console.QuestionsConsole;
import com.bw.hakuna.console.TimeConsole;
import com.bw.hakuna.console.VocabularyConsole;
import com.bw.hakuna.gui.HakunaGUI;
import com.bw.hakuna.gui.LokativGUI;
import com.bw.hakuna.gui.NegationGUI;
import com.bw.hakuna.gui.NumbersGUI;
import com.bw.hakuna.gui.ObjectinfixGUI;
import com.bw.hakuna.gui.PossessiveGUI;
import com.bw.hakuna.gui.QuestionsGUI;
import com.bw.hakuna.gui.TimeGUI;
import com.bw.hakuna.gui.VocabularyGUI;

import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

public class Hakuna {
	/**
	 * Shifts an array left by start positions.
	 * @param args array to shift
	 * @param start elements to shift off
	 * @return the array starting after (including) start shifted elements
	 */
	static private String[] shift(String[] args, int start) {
		// Checked only when assertions are enabled; with start equal to args.length the else
		// branch gives an empty array, e.g. shift({"time"}, 1) returns {}.
		assert(start >= 0 && start <= args.length);
		
		String[] shifted;
		
		if (args.length > start) {
			shifted = new String[args.length - start];
			// Copies the tail, e.g. args {"--console","time","-x"} with start 2 gives {"-x"}.
			System.arraycopy(args, start, shifted, 0, args.length - start);
		}
		else {
			shifted = new String[0];
		}
		
		return shifted;
	}

	/**
	 * One console trainer per area, created once when the class is initialized; the order sets
	 * both the listing in help() and the search order in main, where the first matching name wins.
	 */
	static private HakunaConsole[] areas = new HakunaConsole[] {
		new NegationConsole(),
		new NumbersConsole(),
		new TimeConsole(),
		new PossessiveConsole(),
		new QuestionsConsole(),
		new VocabularyConsole(),
		new LokativConsole(),
		new ObjectinfixConsole()
	};

	/**
	 * Program name used in usage, version and error messages, and passed to the selected console's
	 * main.
	 */
	private static final String me = "hakuna";

	public static void help() {
		System.out.printf("Usage: %s [OPTION]... AREA [OPTION]...\n", me);
		System.out.println("Practice Swahili grammar.");
		System.out.println();
		System.out.println("      --console         console mode (default on non Windows)");
		System.out.println("      --gui             GUI mode (default on Windows)");
		System.out.println();
		System.out.println("Areas:");

		// Lists the names accepted as the AREA argument, in table order.
		for (HakunaConsole console : areas) {
			System.out.printf("  %s\n", console.getArea());
		}

		System.out.println();
	}
	
	private static void addTab(JTabbedPane pane, String language, HakunaGUI gui) {
		// The tab title comes from the panel itself for the given language code, and the panel is
		// also the tab content.
		pane.addTab(gui.getLabel(language), gui);
	}

	/**
	* Create the GUI and show it.  For thread safety,
	* this method should be invoked from the
	* event dispatch thread.
	*/
	private static void createAndShowGUI() {
		//Create and set up the window.
		JFrame frame = new JFrame("Hakuna");
		// Closing the window ends the whole process; main has already returned after scheduling
		// this method.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		//Add content to the window.
		JTabbedPane pane = new JTabbedPane();

		// Language code of the default locale, such as "en", read once and shared by every tab
		// label.
		String language = Locale.getDefault().getLanguage();
		addTab(pane, language, new NegationGUI());
		addTab(pane, language, new NumbersGUI());
		addTab(pane, language, new TimeGUI());
		addTab(pane, language, new PossessiveGUI());
		addTab(pane, language, new QuestionsGUI());
		addTab(pane, language, new VocabularyGUI());
		addTab(pane, language, new LokativGUI());
		addTab(pane, language, new ObjectinfixGUI());

		frame.getContentPane().add(pane);

		//Display the window.
		frame.pack();
		// Shown only after pack() has sized the frame to the tabs' preferred sizes.
		frame.setVisible(true);
	}

	
	/**
	 * Scans options left to right until the first non-dash argument, so options placed after the
	 * area are not seen here but are passed on to the console. A later --console or --gui
	 * overrides an earlier one and the OS-based default.
	 */
	public static void main(String[] args) {
		/** default on Windows: GUI; non Windows: Console */
		boolean gui = System.getProperty("os.name").contains("Windows");
		
		int index;
		// index outlives the loop: it points at the area argument, or equals args.length when none
		// was given.
		for (index = 0; index < args.length; index++) {
			if (args[index].contentEquals("--console")) {
				gui = false;
			}
			else if (args[index].contentEquals("--gui")) {
				gui = true;
			}
			else if (args[index].contentEquals("--help")) {
				help();
				System.exit(0);	
			}
			else if (args[index].contentEquals("--version")) {
				System.out.printf("%s 0.27/Java\n", me);
				System.exit(0);	
			}
			else if (args[index].startsWith("--")) {
				System.err.printf("%s: invalid option -- '%s'\n", me, args[index]);
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);	
			}
			else if (args[index].startsWith("-")) {
				// Single-dash words are reported with the first dash removed, e.g. "-x" is shown
				// as 'x'.
				System.err.printf("%s: unrecognized option '%s'\n", me, args[index].replaceFirst("-", ""));
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);	
			}
			else {
				// The first non-option argument ends option parsing and is taken as the area.
				break;
			}
		}
		
		HakunaConsole console = null;
		if (index < args.length) {
			for (HakunaConsole c : areas) {
				// Exact, case-sensitive comparison.
				if (c.getArea().contentEquals(args[index])) {
					console = c;
					break;
				}
			}
			
			if (console == null) {
				System.err.printf("%s: invalid area -- '%s'\n", me, args[index]);
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);	
			}
			else {
				// remember that console != null
				index++;
			}
		}
		
		// GUI mode shows every area as a tab, so a given area is accepted but not used, and
		// anything after it is an error.
		if (gui) {
			if (index < args.length) {
				System.err.printf("%s: extra operand '%s'\n", me, args[index]);
				System.err.printf("Try `%s --help' for more information.\n", me);
				System.exit(1);					
			}
			
			// Queues window creation on the Swing event dispatch thread; main returns right away
			// and the open frame keeps the program running.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					createAndShowGUI();
				}
			});
		}
		else {
			// Console mode needs an area; without one the usage text is printed and the exit
			// status is 0.
			if (console == null ) {
				help();
				System.exit(0);
			}
				
			// Passes everything after the area, e.g. "hakuna --console time -x" hands {"-x"} to
			// the time console, and exits with its result.
			System.exit(console.main(me, shift(args, index)));
		}

	}
}
