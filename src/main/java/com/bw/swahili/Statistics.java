/*
 * Counts right and wrong answers in total and holds tables of counts per value (row) and key
 * (column). It also gives per-key and per-value sums of the wrong table.
 */
package com.bw.swahili;

public class Statistics {

	private String[] keys;
	private String[] values;
	private int rights = 0;
	private int wrongs = 0;
	// row = value, column = key
	protected int[][] righttable, wrongtable;

	public Statistics(String[] keys, String[] values) {
		this.keys = keys;
		this.values = values;
		// Both tables start at zero; right() and wrong() change only the totals.
		righttable = new int[values.length][keys.length];
		wrongtable = new int[values.length][keys.length];
	}

	public void right() {
		rights++;
	}

	public void wrong() {
		wrongs++;
	}

	public int getRights() {
		return rights;
	}

	public int getWrongs() {
		return wrongs;
	}

	public String[] Xrange() {
		return keys;
	}

	public String[] Yrange() {
		return values;
	}

	public int[][] getWrongtable() {
		return wrongtable;
	}

	// one sum per key (column)
	public int[] getWrongtableX() {
		// For example, wrongtable {{1,0,2},{0,1,1}} gives {1,1,3} here, and getWrongtableY gives
		// {3,2}.
		int[] sums = new int[keys.length];
		for (int[] row : wrongtable)
			for (int i = 0; i < keys.length; i++)
				sums[i] += row[i];
		return sums;
	}

	// one sum per value (row)
	public int[] getWrongtableY() {
		int[] sums = new int[values.length];
		for (int j = 0; j < values.length; j++)
			for (int n : wrongtable[j])
				sums[j] += n;
		return sums;
	}
}
