/*
 * Static helpers for arrays: finding a char pattern, growing a char array with free room at its
 * front or end, joining elements into a string, and membership tests by equals.
 */
package panther.util.general;

/**
 * Small utilities for arrays.
 */
public class ArrayUtils {
    /**
     * Returns the first i in [startPos, endPos) where all of pattern fits before endPos and
     * matches, or -1. For example, "ab" in "xab" from 0 to 3 gives 1.
     */
    public static int indexOf(char[] pattern, char[] targ, int startPos, int endPos) {
      for (int i=startPos; i < endPos; i++) {
        if (equals(pattern, targ, i, endPos - i)) {
          return i;
        }
      }
      return -1;
    }
    
    /**
     * Only the first a1.length chars from start2 are compared; len2 just has to be at least that
     * long.
     */
    public static boolean equals(char[] a1, char[] a2, int start2, int len2) {
      if (len2 < a1.length) {
        return false;
      }
      for (int i=0; i < a1.length; i++) {
        if (a1[i] != a2[start2 + i]) {
          return false;
        }
      }
      return true;
    }

    /**
     * A new array is at least one and a half times the old length, with e copied to its tail. For
     * example, length 4 and capacity 5 give length 6, copied from index 2.
     */
    public static char[] growOnFront(char[] e, int capacity) {
      if (e.length >= capacity) {
        return e;
      }
      capacity = Math.max(capacity, e.length * 3 / 2);
      char[] temp = new char[capacity];
      int start = capacity - e.length;
      for (int i=0; i < e.length; i++) {
        temp[start + i] = e[i];
      }
      return temp;
    }

    public static char[] growOnEnd(char[] e, int capacity) {
      if (e.length >= capacity) {
        return e;
      }
      char[] temp = new char[Math.max(capacity, e.length * 3 / 2)];
      for (int i=0; i < e.length; i++) {
        temp[i] = e[i];
      }
      return temp;
    }

    public static String toString(Object[] pieces, String sep) {
        return toString(pieces, 0, pieces.length, sep);
    }

    /**
     * StringBuffer.append writes a null element as "null".
     */
    public static String toString(Object[] pieces, int start, int end, String sep) {
        StringBuffer result = new StringBuffer();
        for (int i = start; i < end; i++) {
            if (i > start) result.append(sep);
            result.append(pieces[i]);
        }
        return result.toString();
    }

    public static boolean contains(Object[] pieces, Object target) {
        for (int i=0; i < pieces.length; i++) {
            if (pieces[i].equals(target)) return true;
        }
        return false;
    }

    public static boolean includes(String[] pieces, String target) {
        for (int i=0; i < pieces.length; i++) {
            if (pieces[i].equals(target)) return true;
        }
        return false;
    }

    public static boolean includes(Object[] pieces, Object target) {
        for (int i=0; i < pieces.length; i++) {
            if (pieces[i].equals(target)) return true;
        }
        return false;
    }
}
