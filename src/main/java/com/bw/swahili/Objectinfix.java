/*
 * Builds Swahili verb drills where the learner inserts an object infix between the subject's tense
 * prefix and the verb stem, and grades answers per object class. shuffle picks an enabled object
 * (shifted past index 0), a subject, a verb and an example, then has mk_task fill the shared tsi.
 * mk_task swaps in the reflexive "ji" when the object refers back to the subject. right and wrong
 * read the final object index from tsi to count it in a single-row table, and localize sets the
 * label arrays that mk_task needs for its explanation line.
 */
package com.bw.swahili;

public class Objectinfix extends SimpleTask {

    /**
     * Object infixes. Index 0 is the reflexive "ji", reached only through the substitution in
     * mk_task. Indices 1–20 match object_keys[i-1] and objects_enabled[i-1].
     */
    public static final String[] objects =  { "ji", "ni", "ku", "m", "tu", "wa", "wa", "ki", "vi", 
                                              "i", "zi", "li", "ya", "u", "i", "u", "zi",
                                              "ku", "pa", "m", "ku" };
    private static final int objectsz = objects.length;

    /**
     * Twenty-one labels in the same order as objects, filled by localize.
     */
    private String[] objectnames;
    public String[] getObjectNames() {
        return objectnames;
    }
    private static final String[] objectnames_de = { "selbst", "mir", "dir", "ihm/ihr", "uns", "euch", "ihnen", 
                                                     "ki/vi Sn.", "ki/vi Pl.", 
                                                     "N Sn.", "N Pl.", 
                                                     "-/ma Sn.", "-/ma Pl.", 
                                                     "m/mi Sn.", "m/mi Pl.", 
                                                     "U Sn.", "U Pl.", 
                                                     "Pa allg.", "Pa best.", "Pa räuml.",
                                                     "ku" };
    private static final String[] objectnames_en = { "oneself", "me", "you sn.", "her/him", "us", "you pl.", "them", 
                                                     "ki/vi sn.", "ki/vi pl.", 
                                                     "N sn.", "N pl.", 
                                                     "-/ma sn.", "-/ma pl.", 
                                                     "m/mi sn.", "m/mi pl.", 
                                                     "U sn.", "U pl.", 
                                                     "Pa gen.", "Pa spec.", "Pa ins.",
                                                     "ku"};

    public static final String[] objectscheat = { "ni", "ji", "ni", "ni", "u", "ku", "a", 
                                                  "m", "tu", "tu", "m", "wa", "wa", "wa", 
                                                  "ki/vi", "ki/vi", 
                                                  "N", "i/zi", 
                                                  "-/ma", "li/ya", 
                                                  "m/mi", "u/i", 
                                                  "U", "u/zi", 
                                                  "Pa", "ku", "", "pa", "", "m", "ku",
                                                  "ku" };
    public static final int objectscheatsz = objectscheat.length;
    
    /**
     * One row of example objects per objects index. Row 0 mirrors row 1, and mk_task always reads
     * the row of the index before substitution.
     */
    public static final String object_examples[][] = { { "mimi" }, { "mimi" }, { "wewe" }, { "yeye", "dereva", "Lisa", "Asali", "mgeni", "mtoto" }, 
        { "sisi", "mimi na Asali" }, { "nyinyi", "wewe na Lisa" }, { "wao", "Lisa na Asali", "wageni", "watoto" }, 
        { "kitabu", "kibanda cha simu", "kitu" }, 
        { "vitabu", "vibanda cha simu", "vitu" }, 
        { "ndizi", "peni" }, 
            { "ndizi kumi", "peni kumi" }, 
        { "embe", "gazeti", "gauni" }, 
            { "maembe", "magazeti", "magauni" }, 
        { "mkate", "mchezo", "mlango" }, 
            { "mikate", "michezo", "milango" }, 
        { "uma", "ukurasa" }, 
            { "nyuma", "kurasa" }, 
        { "kule" }, 
        {"hapa"},
        {"mle"},
        {"kucheza"}};
    private String[][] object_example_translations;
    public static final String object_example_translations_de[][] = { { "ich" }, { "ich" }, { "du" }, { "er/sie/es", "der Fahrer", "Lisa", "Asali", "der Gast", "das Kind" }, { "wir", "ich und Asali" }, { "ihr", "du und Lisa" }, { "sie", "Lisa und Asali", "die Gäste", "die Kinder" }, { "das Buch", "die Telefonzelle", "das Ding" }, { "die Bücher", "die Telefonzellen", "die Dinge" }, { "die Banane", "der Kugelschreiber" }, { "zehn Bananen", "zehn Kugelschreiber" }, { "die Mango", "die Zeitung", "das Kleid" }, { "die Mangos", "die Zeitungen", "die Kleider" }, { "das Brot", "das Spiel", "die Tür" }, { "die Brote", "die Spiele", "die Türen" }, { "die Gabel", "die Buchseite" }, { "die Gabeln", "die Buchseiten" }, { "jener Ort dort" }, {"dieser Ort hier"}, {"jenes Drinnen"}, {"das Spielen"} };
    public static final String object_example_translations_en[][] = { { "I" }, { "I" }, { "you" }, { "he/she/it", "the driver", "Lisa", "Asali", "the guest", "the child" }, { "we", "me and Asali" }, { "you", "you and Lisa" }, { "sie", "Lisa and Asali", "the guests", "the children" }, { "the book", "the phone booth", "the thing" }, { "the books", "the phone booths", "the things" }, { "the banana", "the pen" }, { "ten bananas", "ten pens" }, { "the mango", "the newspaper", "the gown" }, { "the mangos", "the newspapers", "the gowns" }, { "the bread", "the game", "the door" }, { "the breads", "the games", "the doors" }, { "the fork", "the page" }, { "the forks", "the pages" }, { "that place there" }, { "this place here"}, {"that inside"}, {"playing"}};

    /**
     * Each subject is a pronoun followed by its present prefix, and the prefix is joined to the
     * infix and verb stem without a space.
     */
    public static final String[][] subjects = { { "mimi", "nina" }, { "wewe", "una" } };
    private static final int subjectsz = subjects.length;
    private String[] subjectnames; 
    public String[] getSubjectNames() {
        return subjectnames;
    }
    private static final String[] subjectnames_de = { "ich", "du" };
    private static final String[] subjectnames_en = { "I", "you" };
    
    public static final String[] verbs = { "ona", "penda", "tafuta", "leta", "sikia", "chora" };
    private static final int verbsz = verbs.length;
    private String[] verb_translations;
    public static final String[] verb_translations_de = { "sehen", "mögen", "suchen", "holen", "hören", "malen" };
    public static final String[] verb_translations_en = { "see", "like", "search", "fetch", "hear", "draw" };

    /**
     * Twenty keys, one fewer than objects, because the reflexive entry has no switch of its own.
     */
    public static final String[] object_keys = {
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
        "U_pl",
        "Pa_gen",
        "Pa_spec",
        "Pa_ins",
        "ku"
    };
    /**
     * Twenty flags, all set at start, paired by position with object_keys.
     */
    private boolean[] objects_enabled = { true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true, true };
    
    public boolean enableObject(String key) {
        return enableDisable(objects_enabled, object_keys, key, true);
    }
    
    public boolean disableObject(String key) {
        return enableDisable(objects_enabled, object_keys, key, false);
    }
    
    public int getEnabledObjects() {
        return getEnabled(objects_enabled);
    }
    
    class TaskSolutionInfo extends SimpleTask.TaskSolutionInfo {
        /**
         * Holds the object index after any reflexive swap, or -1 when no task exists.
         */
        public int objectN = -1;
        public void assign(String t, String s, String i, int oN) {
            super.assign(t, s, i);
            objectN = oN;
        }
        public boolean contentEquals(SimpleTask.TaskSolutionInfo i) {
            // The cast assumes the other info is this subclass.
            return super.contentEquals(i) && objectN == ((TaskSolutionInfo)i).objectN;
        }
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
        public TaskSolutionInfo() {
            super();
            objectN = -1;
        }
        public TaskSolutionInfo(String t, String s, String i, int oN) {
            super();
            assign(t, s, i, oN);
        }
    }

    public Objectinfix() {
        // A single empty row label gives a one-row table, which is why updateTable always writes
        // row 0.
        super(objects, new String[] { "" });
        // Replaces the base info with this subclass so that the casts elsewhere hold.
        tsi = new TaskSolutionInfo();
        assert object_examples[0].length == object_examples[1].length;
        assert object_keys.length == objectsz - 1;  // 1st entry handled manually
        assert object_keys.length == objects_enabled.length;
    }

    public void mk_task(int subjectN, int verbN, int objectN, int exampleN, TaskSolutionInfo info) {
        // Callers pass an index from 1 upward. Only mk_task itself produces 0, through the swap
        // below.
        assert objectN > 0;
        final int exampleObjectN = objectN;
        // Only the pairs (subject 0, object 1) and (subject 1, object 2) are swapped. For example,
        // subject 0 with object 1 and verb "ona" gives the task "mimi ninaona [mimi]" and the
        // solution "mimi ninajiona".
        if (subjectN == 0 && objectN == 1 || subjectN == 1 && objectN == 2) objectN = 0; // mimi + ni, wewe + ku become ji (myself, yourself)
        assert exampleN < object_examples[exampleObjectN].length;
        
        String[] subject = subjects[subjectN];
        String subjectName = subjectnames[subjectN];
        String verb = verbs[verbN];
        String objectName = objectnames[objectN];
        String example = object_examples[exampleObjectN][exampleN];
        
        // The task shows the verb without its infix and the example in brackets, and the solution
        // inserts the infix. For example, subject 0, verb 0 and object 7 "kitabu" give "mimi
        // ninaona [kitabu]" and "mimi ninakiona". The explanation reads "I, see, the book (ki/vi
        // sn.)".
        info.assign(subject[0] + " " + subject[1] + verb + " [" + example + "]", 
                    subject[0] + " " + subject[1] + objects[objectN] + verb, 
                    subjectName + ", " + verb_translations[verbN] + ", " + object_example_translations[exampleObjectN][exampleN] + " (" + objectName + ")", 
                    objectN);
    }
    @Override
    public void shuffle() {
        final int eo = getEnabledObjects();
        // Without any enabled object the index stays -1, so no score is recorded.
        if (eo == 0) { ((TaskSolutionInfo)tsi).assign(" - no object enabled, no task - ", "", "", -1);  return; }
        // When preshuffle reports true, the task it prepared stands.
        if (preshuffle()) return;
        
        int subjectN = nextInt(subjectsz);
        int verbN = nextInt(verbsz);
        // Adding 1 turns the position among enabled flags into an objects index, which skips the
        // reflexive entry at 0.
        int objectN = 1 + nextInt(eo, objects_enabled); // 1st object entry handled manually
        // The example is drawn from the row of the drawn object, before any reflexive swap.
        mk_task(subjectN, verbN, objectN, nextInt(object_examples[objectN].length), (TaskSolutionInfo)tsi);
    }

    private void updateTable(int[][] table) {
        int objectN = (((TaskSolutionInfo)tsi).objectN);
        if (objectN >= 0) {
            // Reflexive tasks are counted in column 0, since objectN holds the swapped index.
            table[0][objectN]++;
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
     * Loops subject → verb → object → example, skipping objects whose flag at objectN - 1 is off,
     * and prints each task, solution and explanation into a local info.
     */
    public void dump() {
        TaskSolutionInfo info = new TaskSolutionInfo();
        for (int subjectN = 0; subjectN < subjectsz; subjectN++)
        for (int verbN = 0; verbN < verbsz; verbN++)
        for (int objectN = 1; objectN < objectsz; objectN++) if (objects_enabled[objectN - 1])
        for (int exampleN = 0; exampleN < object_examples[objectN].length; exampleN++) {
            mk_task(subjectN, verbN, objectN, exampleN, info);
            System.out.printf("%s\n", info.task);
            System.out.printf("%s\n", info.solution);
            System.out.printf("%s\n\n", info.info);
        }
    }
    @Override
    protected void localize(String lang) {
        // "de" selects German. Any other code falls back to English.
        if(lang.contentEquals("de")) {
            objectnames = objectnames_de;
            object_example_translations = object_example_translations_de;
            subjectnames = subjectnames_de;
            verb_translations = verb_translations_de;        
        } else {
            objectnames = objectnames_en;
            object_example_translations = object_example_translations_en;
            subjectnames = subjectnames_en;
            verb_translations = verb_translations_en;
        }
        // These checks confirm that the selected tables fit the fixed arrays: one name per object,
        // subject and verb, and as many example translations in total as examples.
        assert objectnames.length == objectsz;
        assert flat_length(object_example_translations) == flat_length(object_examples); 
        assert subjectnames.length == subjectsz;
        assert verb_translations.length == verbsz;
    }
}
