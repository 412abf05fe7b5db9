package com.valteno.utils.sort;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stable insertion sort of an array or list, whole or in the range [start, end).
 */
public class InsertionSorter<T> {

    public void sort(T[] entities, Comparator<T> comparator) {
        sort(entities, 0, entities.length, comparator);
    }

    public void sort(T[] entities, int start, int end, Comparator<T> comparator) {
        // The list view writes through to the array.
        sort(Arrays.asList(entities), start, end, comparator);
    }

    public void sort(List<T> entities, Comparator<T> comparator) {
        sort(entities, 0, entities.size(), comparator);
    }

    public void sort(List<T> entities, int start, int end, Comparator<T> comparator) {
        for (int i = start + 1; i < end; i++) {
            T current = entities.get(i);
            int j = i - 1;
            // Only strictly greater items move right, so equal items keep their order.
            while (j >= start && comparator.compare(entities.get(j), current) > 0) {
                entities.set(j + 1, entities.get(j));
                j--;
            }
            entities.set(j + 1, current);
        }
    }
}
