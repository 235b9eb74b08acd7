package com.bw.swahili;

import java.util.Random;

public class RndUtil {

	private static Random rnd = new Random();

	// draws n different random numbers from 0 to m-1 into out[0..n-1]
	public static void drawNfromMinto(int n, int m, int[] out) {
		assert n <= m && n <= out.length;
		for (int i = 0; i < n; i++) {
			boolean drawn;
			do {
				out[i] = rnd.nextInt(m);
				drawn = false;
				for (int j = 0; j < i; j++)
					if (out[j] == out[i])
						drawn = true;
			} while (drawn);
		}
	}
}
