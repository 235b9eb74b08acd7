/*
 * Holds the current quiz item as a task, solution and info triple and brings missed items back
 * through two repetition buckets. Subclasses implement shuffle and localize, and preshuffle can
 * load the next item from a bucket instead. Answers reported through wrong and right move an item
 * between the buckets: a new miss lands in badbadbucket, a right answer moves it to badbucket, and
 * a second right answer drops it.
 */
package com.bw.swahili;

import java.util.Locale;
import java.util.Random;
import java.util.Vector;

public abstract class SimpleTask extends Statistics {

	private boolean repetition = true;	// general repetition switch - if false all variants of repetition are switched off
	public void clearRepetitionBuckets(){
		badbucket.clear();
		badbadbucket.clear();
	}
	public void setRepetition(boolean newValue){
		// Only a switch from on to off clears the buckets; turning it on again starts empty.
		if (repetition && newValue==false)
			clearRepetitionBuckets();
		repetition = newValue;
	}
	
	/**
	 * Returns false on a length mismatch or on any repeated key, checking each pair once.
	 */
	protected boolean keysUniqueAndSizeOfEnabled(String[]keys, boolean[]enabled){
		if (keys.length!= enabled.length)
			return false;
		for(int i=0; i<keys.length; i++){
			for(int j=i+1; j<keys.length; j++){
				if (keys[i].contentEquals(keys[j]))
					return false;
			}
		}
		return true;
	}
	
	/**
	 * Counts every string across all rows, so {{a,b},{c}} gives 3 and an empty array gives 0.
	 */
	protected int flat_length(String[][]ss){
		int i = 0;
		for(String[]s : ss){
			for(String s2 : s){
				i++;
			}
		}
		return i;
	}
	
	protected boolean enableDisable(boolean[]enable, String []keys, String key, boolean value){
		assert enable.length == keys.length;
		for(int i=0; i<keys.length; i++){
			if (key.contentEquals(keys[i])){
				// Disabling an enabled key empties both buckets, since stored items may belong to
				// that key.
				if (enable[i] && value==false) 
					clearRepetitionBuckets();
				enable[i] = value;
				return true;
			}
		}
		return false;
	}
	protected int getEnabled(boolean[]e){
		int enabled = 0;
		for(int i=0; i<e.length; i++)
			if (e[i])
				enabled ++;
		return enabled;
	}
	
	class TaskSolutionInfo implements Cloneable {
		public String task = null;
		public String solution = null;
		public String info = null;
		public boolean contentEquals(TaskSolutionInfo x){
			return task.contentEquals(x.task) && solution.contentEquals(x.solution) && info.contentEquals( x.info);
		}
		public void assign(String t, String s, String i){
			task = t;
			solution = s;
			info = i;
		}
		public void assign(TaskSolutionInfo t){
			assign( t.task, t.solution, t.info);
		}
		@Override
		public Object clone() throws CloneNotSupportedException {
			return super.clone();
		}
		
		public TaskSolutionInfo(){ assign( " - not shuffled yet - ", "", "");}
		public TaskSolutionInfo(String t, String s, String i){	assign( t, s, i);}

	}
	protected TaskSolutionInfo tsi = null;
	public String getTask(){
		assert tsi!=null;
		return tsi.task;
	}
	public String getSolution(){
		assert tsi!=null;
		return tsi.solution;
	}
	public String getInfo(){
		assert tsi!=null;
		return tsi.info;
		
	}
	private Vector<TaskSolutionInfo> badbucket = new Vector<TaskSolutionInfo>();
	private Vector<TaskSolutionInfo> badbadbucket = new Vector<TaskSolutionInfo>();
	private Vector<TaskSolutionInfo> bucket = null;
	private TaskSolutionInfo bucketpick = null;
	public final int preshuffle_threshold = 4;
	protected boolean preshuffle() {
		// With threshold 4 and three stored items, nextInt(7) < 4 gives a fresh item with chance
		// 4/7. With both buckets empty, nextInt(4) is always below 4, so an empty bucket is never
		// drawn from.
		if (!repetition || nextInt(preshuffle_threshold + badbucket.size() + badbadbucket.size() ) < preshuffle_threshold){
			bucket = null;
			bucketpick = null;
			return false;
		}
		if (badbucket.size()==0){
			bucket = badbadbucket;
		}else if (badbadbucket.size()==0){
			bucket = badbucket;
		}else{
			bucket = nextInt(2) == 0 ? badbucket : badbadbucket;
		}
		assert bucket.size() > 0;
		bucketpick = bucket.get( nextInt( bucket.size()));
		try{
			// The stored entry stays in its bucket, and bucket and bucketpick record where it came
			// from for right and wrong.
			tsi = (TaskSolutionInfo)bucketpick.clone();	// the subclass's fields too
		}catch(CloneNotSupportedException e){
			assert false;
		}
		return true;
	}
	/**
	 * A freshly shuffled item equal to a stored one is linked to that entry, so it moves instead
	 * of being added twice; badbadbucket is searched first.
	 */
	private void check_for_recreation(){
		if (bucket != null)
			return;
		for(int i=0; i<badbadbucket.size(); i++)
			if (badbadbucket.get(i).contentEquals(tsi)){
				bucket = badbadbucket;
				bucketpick = badbadbucket.get(i);
				return;
			}
		for(int i=0; i<badbucket.size(); i++)
			if (badbucket.get(i).contentEquals(tsi)){
				bucket = badbucket;
				bucketpick = badbucket.get(i);
				return;
			}
	}
	@Override
	public void right(){
		super.right();
		if (!repetition)
			return;
		
		check_for_recreation();

		if (bucketpick != null){
			if (bucket == badbucket){
				assert bucketpick != null;
				badbucket.remove( bucketpick);
			}else{
				assert bucketpick != null;
				assert bucket == badbadbucket;
				badbadbucket.remove( bucketpick);
				badbucket.add( bucketpick);
			}
		}
	}
	@Override
	public void wrong(){
		super.wrong();
		if (!repetition)
			return;
		
		check_for_recreation();
		
		// A newly missed item is stored as a copy, so later changes to tsi leave it intact.
		if (bucket == null){
			assert bucketpick == null;
			try{
				badbadbucket.add((TaskSolutionInfo)tsi.clone());
			}catch(CloneNotSupportedException e){
				assert false;
			}
		}else if (bucket == badbucket){
			badbucket.remove( bucketpick);
			badbadbucket.add( bucketpick);
		}
	}

	
	public abstract void shuffle();
	protected Random rnd = new Random();
	int nextInt(int n){
		return rnd.nextInt(n);
	}
	// picks a random index among the enabled entries
	protected int nextInt(int n, boolean[] enabled){
		int i = rnd.nextInt(n);
		int j = -1;
		int k = 0;
		// n must equal the number of true entries. With enabled {false,true,true} and n=2, i=1
		// gives j=0, then j=1 with i=0, then j=2 with i=-1, so index 2 is returned.
		while (i>=0){
			j++;
			if (enabled[k])
				i--;	// i counts down over the enabled entries; j ends at the picked index
			k++;
		}
		assert j>=0;
		assert j<enabled.length;
		return j;
	}
	// call this to localize this class - typically do it in the constructor
	protected abstract void localize(String language);

	public SimpleTask(String[] keys, String[] values) {
		super(keys, values);
		// Uses only the language code of the default locale, such as "en".
		localize(Locale.getDefault().getLanguage());
	}

}
