package com.bw.swahili;

// Concatenation of arrays, of which only the enabled ones count.
public class ArrayCat<T> {

	private T[][] arrays;

	public ArrayCat(T[][] arrays) {
		this.arrays = arrays;
	}

	// summed length of the enabled arrays
	public int length(boolean[] enabled) {
		int length = 0;
		for (int i = 0; i < arrays.length; i++)
			if (enabled[i])
				length += arrays[i].length;
		return length;
	}

	// the index-th element, counting through the enabled arrays only
	public T get(int index, boolean[] enabled) {
		for (int i = 0; i < arrays.length; i++) {
			if (!enabled[i])
				continue;
			if (index < arrays[i].length)
				return arrays[i][index];
			index -= arrays[i].length;
		}
		throw new ArrayIndexOutOfBoundsException(index);
	}
}
