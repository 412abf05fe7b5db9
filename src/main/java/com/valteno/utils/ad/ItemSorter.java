/*
 * Sorts ad items by descending mPiority, reusing one lazily created instance whose sort overloads
 * pass a fixed comparator to the inherited InsertionSorter routines for arrays, lists and index
 * ranges.
 */
package com.valteno.utils.ad;

import com.valteno.utils.sort.InsertionSorter;

import java.util.Comparator;
import java.util.List;

public class ItemSorter extends InsertionSorter<ValtenoAdItem> {
	
	private static ItemSorter INSTANCE = null;
	
	private ItemSorter() {}
	
	public static ItemSorter getInstance() {
		if(INSTANCE == null) {
			INSTANCE = new ItemSorter();
		}
		return INSTANCE;
	}
	
	public void sort(ValtenoAdItem[] pEntities) {
		sort(pEntities, mComparator);
	}

	public void sort(ValtenoAdItem[] pEntities, int pStart, int pEnd) {
		sort(pEntities, pStart, pEnd, mComparator);
	}
	
	public void sort(List<ValtenoAdItem> pEntities) {
		sort(pEntities, mComparator);
	}
	
	public void sort(List<ValtenoAdItem> pEntities, int pStart, int pEnd) {
		sort(pEntities, pStart, pEnd, mComparator);
	}

	/**
	 * Returns rhs minus lhs, so higher priorities come first: an item at 5 compared with one at 3
	 * gives 5 - 3 = 2, placing the 5 ahead.
	 */
	private final Comparator<ValtenoAdItem> mComparator = new Comparator<ValtenoAdItem>() {
		@Override
		public int compare(ValtenoAdItem lhs, ValtenoAdItem rhs) {
			return rhs.mPiority - lhs.mPiority;
		}
	};
}
