/*
 * Builds Swahili fill-in drills that pair a noun-class subject prefix with a locative suffix
 * (present) or with "takuwa" (future), and grades answers per class and location. localize picks
 * the German or English label tables, and the translation lines of mk_task depend on them. shuffle
 * draws enabled class, location and tense indices and hands them to mk_task, which writes task,
 * solution and explanation into the shared tsi. right and wrong then read the indices stored in
 * tsi to bump one cell of the score table. dump runs mk_task over every enabled combination and
 * prints the results.
 */
package com.bw.swahili;

public class Lokativ extends SimpleTask {

    /**
     * Subject prefixes, one per noun class. The same index selects the entry in classnames,
     * class_examples, class_example_translations, class_keys and classes_enabled.
     */
    public static final String[] classes =  { "ni", "u", "yu", "tu", "m", "wa", "ki", "vi", "i", "zi", "li", "ya", "u", "i", "u", "zi" };
    private static final int classesz = classes.length;
    
    /**
     * Points at either classnames_de or classnames_en once localize has run, and getSubjectNames
     * returns that array itself.
     */
    private String[] classnames;
    public String[] getSubjectNames() {
        return classnames;
    }
    private static final String[] classnames_de = { "ich", "du", "er/sie/es", "wir", "ihr", "sie", "ki/vi Sn.", "ki/vi Pl.", "N Sn.", "N Pl.", "-/ma Sn.", "-/ma Pl.", "m/mi Sn.", "m/mi Pl.", "U Sn.", "U Pl." };
    private static final String[] classnames_en = { "I", "you sn.", "he/she/it", "we", "you pl.", "they", "ki/vi sn.", "ki/vi pl.", "N sn.", "N pl.", "-/ma sn.", "-/ma pl.", "m/mi sn.", "m/mi pl.", "U sn.", "U pl." };
    
    public static final String[] classescheat = { "ni", "ni", "u", "u", "a", "yu", "tu", "tu", "m", "m", "wa", "wa", "ki/vi", "ki/vi", "N", "i/zi", "-/ma", "li/ya", "m/mi", "u/i", "U", "u/zi" };
    public static final int classescheatsz = classescheat.length; 
    
    /**
     * One row of example subjects per class index, with rows of different lengths. mk_task picks
     * one entry by exampleN, and localize asserts that the translation tables hold the same total
     * number of entries.
     */
    public static final String class_examples[][] = { { "mimi" }, { "wewe" }, { "yeye", "dereva", "Lisa", "Asali", "mgeni", "mtoto" }, { "sisi", "Mimi na Asali" }, { "nyinyi", "wewe na Lisa" }, { "wao", "Lisa na Asali", "wageni", "watoto" }, { "kitabu", "kibanda cha simu", "kitu" }, { "vitabu", "vibanda cha simu", "vitu" }, { "ndizi", "peni" }, { "ndizi kumi", "peni kumi" }, { "embe", "gazeti", "gauni" }, { "maembe", "magazeti", "magauni" }, { "mkate", "mchezo", "Mlango" }, { "mikate", "michezo", "milango" }, { "uma", "ukurasa" }, { "nyuma", "kurasa" } };
    private String[][] class_example_translations;
    public static final String class_example_translations_de[][] = { { "ich" }, { "du" }, { "er/sie/es", "der Fahrer", "Lisa", "Asali", "der Gast", "das Kind" }, { "wir", "ich und Asali" }, { "ihr", "du und Lisa" }, { "sie", "Lisa und Asali", "die Gäste", "die Kinder" }, { "das Buch", "die Telefonzelle", "das Ding" }, { "die Bücher", "die Telefonzellen", "die Dinge" }, { "die Banane", "der Kugelschreiber" }, { "zehn Bananen", "zehn Kugelschreiber" }, { "die Mango", "die Zeitung", "das Kleid" }, { "die Mangos", "die Zeitungen", "die Kleider" }, { "das Brot", "das Spiel", "die Tür" }, { "die Brote", "die Spiele", "die Türen" }, { "die Gabel", "die Buchseite" }, { "die Gabeln", "die Buchseiten" } };
    public static final String class_example_translations_en[][] = { { "I" }, { "you" }, { "he/she/it", "the driver", "Lisa", "Asali", "the guest", "the child" }, { "we", "me and Asali" }, { "you", "you and Lisa" }, { "sie", "Lisa and Asali", "the guests", "the children" }, { "the book", "the phone booth", "the thing" }, { "the books", "the phone booths", "the things" }, { "the banana", "the pen" }, { "ten bananas", "ten pens" }, { "the mango", "the newspaper", "the gown" }, { "the mangos", "the newspapers", "the gowns" }, { "the bread", "the game", "the door" }, { "the breads", "the games", "the doors" }, { "the fork", "the page" }, { "the forks", "the pages" } };

    /**
     * Locative suffixes, joined directly after the class prefix in the present-tense solution, so
     * "ki" + "ko" gives "kiko".
     */
    public static final String[] locations = { "ko", "po", "mo" };
    private static final int locationsz = locations.length;
    
    private String[] locationnames;
    public String[] getLokativNames() { return locationnames; }
    private static final String[] locationnames_de = { "unbestimmter Ort", "bestimmter Ort beim Sprecher", "in geschlossenem Raum" };
    private static final String[] locationnames_en = { "unspecific place", "specific place near speaker", "in closed room" };

    /**
     * Sample location phrases, one row per location index, chosen in mk_task by situationN.
     */
    public static final String lokativ_situations[][] = { { "wapi?", "mjini." }, { "hapa hapa.", "mbele ya basi." }, { "chumbani.", "nyumbani." } };
    private String[][] lokativ_situation_translations;
    public static final String lokativ_situation_translations_de[][] = { { "wo", "in der Stadt" }, { "hier", "vor dem Bus" }, { "im Zimmer", "im Haus" } };
    public static final String lokativ_situation_translations_en[][] = { { "where", "in the city" }, { "right here", "in front of the bus" }, { "in the room", "in the house" } };
    
    public static final String[] tempi = { "na", "ta" };
    private static final int tempisz = tempi.length;
    
    private String[] tempusnames;
    public String[] getTempusNames() {
        return tempusnames;
    }
    private static final String[] tempusnames_de = { "Präsens", "Zukunft" };
    private static final String[] tempusnames_en = { "present", "future" };

    /**
     * Index i names flag i in classes_enabled, so these keys must stay in the same order as
     * classes.
     */
    public static final String[] class_keys = {
        "mwa_ni",
        "mwa_u",
        "mwa_a",
        "mwa_tu",
        "mwa_m",
        "mwa_wa",
        "kivi_sn",
        "kivi_pl",
        "N_sn",
        "N_pl",
        "jima_sn",
        "jima_pl",
        "mmi_sn",
        "mmi_pl",
        "U_sn",
        "U_pl"
    };
    /**
     * Sixteen flags, all set at start, one per class. The constructor asserts the count against
     * class_keys.
     */
    private boolean[] classes_enabled = { true,true,true,true,true,true,true, true,true,true,true,true,true,true,true,true };

    public static final String[] location_keys = {
        "ko",
        "po",
        "mo"
    };
    private boolean[] locations_enabled = { true, true, true };
    
    /**
     * The tense keys are the tense markers themselves, so enableTempus and disableTempus take "na"
     * or "ta".
     */
    public static final String[] tempus_keys = tempi;
    private boolean[] tempi_enabled = { true, true };
    
    /**
     * These methods pass the flag array and key list to SimpleTask.enableDisable and getEnabled,
     * and return whatever those report.
     */
    public boolean enableClass(String key)      {  return enableDisable(classes_enabled, class_keys, key, true);  }
    public boolean disableClass(String key)     {  return enableDisable(classes_enabled, class_keys, key, false);  }
    public int getEnabledClasses()              {  return getEnabled(classes_enabled);  }

    public boolean enableLocation(String key)      {  return enableDisable(locations_enabled, location_keys, key, true);  }
    public boolean disableLocation(String key)      {  return enableDisable(locations_enabled, location_keys, key, false);  }
    public int getEnabledLokativs()              {  return getEnabled(locations_enabled);  }
    
    public boolean enableTempus(String key)      {  return enableDisable(tempi_enabled, tempus_keys, key, true); }
    public boolean disableTempus(String key)      {  return enableDisable(tempi_enabled, tempus_keys, key, false); }
    public int getEnabledTempi()              {  return getEnabled(tempi_enabled);  }

    /**
     * Adds the class, location and tense indices to the task text so that right and wrong can find
     * the score cell. The value -1 in all three marks a state that is not a task.
     */
    class TaskSolutionInfo extends  SimpleTask.TaskSolutionInfo {
        public int classN, locationN, tempusN;
        public TaskSolutionInfo() {
            super();
            // -1 in every index is the no-task state that updateTable skips.
            classN = locationN = tempusN = -1;
        }
        public TaskSolutionInfo(String t, String s, String i, int cN, int lN, int tN) {
            super();
            assign(t, s, i, cN, lN, tN);
        }
        public void assign(String t, String s, String i, int cN, int lN, int tN) {
            super.assign(t, s, i);
            classN = cN; locationN = lN; tempusN = tN;
        }
        public boolean contentEquals(SimpleTask.TaskSolutionInfo i) {
            // Two infos match only when the base fields and all three indices agree. The cast
            // assumes the argument is this subclass.
            return super.contentEquals(i) && classN == ((TaskSolutionInfo)i).classN 
            && locationN == ((TaskSolutionInfo)i).locationN 
            && tempusN == ((TaskSolutionInfo)i).tempusN;
        }
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    public Lokativ() {
        // Passes four row labels: one for each location, then "ta". These match the row indices
        // 0–3 that updateTable writes.
        super(classes, new String[] { locations[0], locations[1], locations[2], "ta" });
        // Replaces the base info with this subclass, which the casts in shuffle and updateTable
        // rely on.
        tsi = new TaskSolutionInfo();
        assert class_keys.length == classes_enabled.length;
        assert location_keys.length == locations_enabled.length;
        assert tempus_keys.length == tempi_enabled.length;
    }

    /**
     * For example, classN 6, exampleN 0, locationN 0, situationN 1 and tempusN 0 give the task
     * "Sasa kitabu [-] mjini." and the solution "Sasa kitabu kiko mjini.". With tempusN 1 the
     * location suffix is dropped, giving "Kesho kitabu kitakuwa mjini.".
     */
    public void mk_task(int classN, int exampleN, int locationN, int situationN, int tempusN, TaskSolutionInfo info) {
        final String example = class_examples[classN][exampleN];
        final String className = classnames[classN];
        final String situation = lokativ_situations[locationN][situationN]; 
        final String locationName = locationnames[locationN];
        
        String t, s;
        
        if (tempusN == 0) {
            t = "Sasa " + example + " [-] " + situation;
            s = "Sasa " + example + " " + classes[classN] + locations[locationN] + " " + situation;
        } else {
            t = "Kesho " + example + " [-] " + situation;
            // Class 2 uses the prefix "a" instead of "yu", so "yeye" gives "atakuwa".
            s = "Kesho " + example + " " + (classN == 2 ? "a" : classes[classN]) + "takuwa " + situation; // yeye atakuwa, not yutakuwa
        }
        
        // Uses the translation arrays that only localize sets, so localize must have run first. In
        // English the example above gives "the book (ki/vi sn.), in the city (unspecific place),
        // present".
        info.assign(t, s, 
                class_example_translations[classN][exampleN] + " (" + className + "), " 
                + lokativ_situation_translations[locationN][situationN] + " (" 
                + locationName + "), " + tempusnames[tempusN], 
                classN, locationN, tempusN);
    }
    
    public void shuffle() {
        final int ec = getEnabledClasses(), el = getEnabledLokativs(), et = getEnabledTempi();
        // The message names each empty category and inserts " and " by count. For instance ec=0,
        // el=0, et=1 gives " - no class and no location enabled, no task - ". All indices become
        // -1, so no score is recorded.
        if (ec == 0 || el == 0 || et == 0) {
            ((TaskSolutionInfo)tsi).assign(" - " + (ec == 0? "no class" : "") + (ec == 0 && (el + et)<=1 ? " and " : "") + (el == 0? "no location" : "")+ (et == 0 && (ec + el)<=1 ? " and " : "") + (et == 0? "no tempus" : "") + " enabled, no task - ", "", "", -1, -1, -1);
            return;
        }
        
        // When preshuffle reports true, the task it prepared stands and no new draw is made.
        if (preshuffle()) return;

        // nextInt receives the enabled count together with the flags, so the result is a class
        // index among the enabled entries.
        int classN = nextInt(ec, classes_enabled);
        int locationN = nextInt(el, locations_enabled);
        // Present is chosen whenever future is disabled, or when nextInt(4) returns nonzero while
        // both tenses are on. Future is chosen when present is disabled.
        int tempusN = tempi_enabled[0] && (!tempi_enabled[1] || nextInt(4) != 0) ? 0 : 1;
        
        // The example and the situation are drawn from the rows of the chosen class and location,
        // so their bounds follow those row lengths.
        mk_task(classN, nextInt(class_examples[classN].length), locationN, nextInt(lokativ_situations[locationN].length), tempusN, (TaskSolutionInfo)tsi);
    }

    private void updateTable(int table[][]) {
        int cN = ((TaskSolutionInfo)tsi).classN;
        int lN = ((TaskSolutionInfo)tsi).locationN;
        int tN = ((TaskSolutionInfo)tsi).tempusN;
        
        // The three indices are either all set by mk_task or all -1 from the empty-task branch.
        assert( (cN >= 0 && lN >= 0 && tN >= 0) || (cN < 0 && lN < 0 && tN < 0) ); 
        if (cN >= 0 && lN >= 0 && tN >= 0) {
            // Present tasks count in the row of their location (0–2). Every future task counts in
            // row 3 (locations.length), whatever its location, and the column is the class index.
            table[tN == 0 ? lN : locations.length][cN]++;
        }
    }
    @Override
    public void right() {
        super.right();
        updateTable(righttable);
    }

    @Override
    public void wrong() {
        super.wrong();
        updateTable(wrongtable);
    }
    
    /**
     * Nests the loops tense → class → example → location → situation. Disabled tenses, classes and
     * locations are skipped, but every example and situation of the enabled ones is printed.
     */
    public void dump() {
        TaskSolutionInfo info = new TaskSolutionInfo();
        // The local info keeps this output separate from the current task in tsi.
        for (int tempusN = 0; tempusN < tempisz; tempusN++) if (tempi_enabled[tempusN])
        for (int classN = 0; classN < classesz; classN++) if (classes_enabled[classN])
        for (int exampleN = 0; exampleN < class_examples[classN].length; exampleN++)
        for (int locationN = 0; locationN < locationsz; locationN++) if (locations_enabled[locationN])
        for (int situationN = 0; situationN < lokativ_situations[locationN].length; situationN++) {
            mk_task(classN, exampleN, locationN, situationN, tempusN, info);
            System.out.printf("%s\n", info.task);
            System.out.printf("%s\n", info.solution);
            System.out.printf("%s\n\n", info.info);
        }
    }
    
    @Override
    protected void localize(String lang) {
        // "de" selects German. Any other code falls back to English.
        if(lang.contentEquals("de")) {
            classnames = classnames_de;
            class_example_translations = class_example_translations_de;
            locationnames = locationnames_de;
            lokativ_situation_translations = lokativ_situation_translations_de;
            tempusnames = tempusnames_de;
        } else {
            classnames = classnames_en;
            class_example_translations = class_example_translations_en;
            locationnames = locationnames_en;
            lokativ_situation_translations = lokativ_situation_translations_en;
            tempusnames = tempusnames_en;
        }
        
        // These checks confirm that the selected tables fit the fixed Swahili arrays: one name per
        // class and location, and as many translations in total as examples.
        assert classnames.length == classesz;
        assert flat_length(class_example_translations) == flat_length(class_examples); 
        
        assert locationnames.length == Lokativ.locationsz;
        assert flat_length(lokativ_situation_translations) == flat_length(lokativ_situations);
    }
}
