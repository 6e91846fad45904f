/*
 * Tests the package's collection helpers: a counting bag, a map that resolves unambiguous key
 * prefixes, a blocking queue, a map of value lists, range lookup maps, element-wise list patterns
 * and a map keyed by row and column. Each test fills a structure through its add or put methods,
 * then checks lookups, including null, duplicate, missing and boundary cases. The queue test fixes
 * how a blocked consumer behaves when another caller empties the queue before the consumer can
 * run.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CollectionsTest {

    @Test
    void bagCountsDuplicatesAndNullAndRemoveDropsAtZero() {
        Bag bag = new Bag();
        bag.add("a", 3);
        // A count of zero adds no occurrences; the cast to Object selects the single-element add,
        // so null is stored and counted as an element.
        bag.add("b", 0);
        bag.add((Object) null);

        assertEquals(3, bag.occurrencesOf("a"));
        assertEquals(0, bag.occurrencesOf("b"));
        assertEquals(1, bag.occurrencesOf(null));
        // size is the total of all counts, 3 + 0 + 1 = 4, not the number of distinct elements.
        assertEquals(4, bag.size());

        bag.remove("a");
        // Removing an element the bag does not hold changes nothing.
        bag.remove("missing");
        assertEquals(2, bag.occurrencesOf("a"));
        assertEquals(3, bag.size());

        bag.remove("a");
        bag.remove("a");
        bag.remove(null);
        assertEquals(0, bag.occurrencesOf("a"));
        // Once every count has dropped to zero the bag reports empty, so elements at count zero
        // are not left behind.
        assertTrue(bag.isEmpty());
    }

    @Test
    void bagSubtractKeepsRemainderAndEqualsComparesCountsBothWays() {
        Bag b1 = new Bag();
        b1.addAll(Arrays.asList(1, 2, 3, 1, 1, 5));
        Bag b2 = new Bag(1, 3, 7);

        Bag expected = new Bag();
        expected.addAll(Arrays.asList(2, 1, 1, 5));
        // subtract removes one occurrence for each element of its argument: 1 appears three times,
        // 2, 3 and 5 once; taking away 1, 3 and 7 leaves 1 twice, 2 and 5, and the 7 that b1 lacks
        // is ignored.
        assertEquals(expected, b1.subtract(b2));
        assertEquals(expected.hashCode(), b1.subtract(b2).hashCode());
        // subtract returned a new bag; b1 still holds three 1s.
        assertEquals(3, b1.occurrencesOf(1));

        Bag bigger = new Bag();
        bigger.addAll(expected);
        bigger.add(9);
        // Equality is checked in both directions, so an extra element on either side makes the
        // bags unequal.
        assertNotEquals(expected, bigger);
        assertNotEquals(bigger, expected);
        bigger.remove(9);
        bigger.add(1);
        // The same distinct elements with a different count for 1 are also unequal.
        assertNotEquals(expected, bigger);

        Bag withNull = new Bag();
        // addAll from another Bag carries over null's count of 2.
        withNull.addAll(new Bag(null, null, "x"));
        assertEquals(2, withNull.occurrencesOf(null));
    }

    @Test
    void abbreviationMapResolvesOnlyUnambiguousPrefixes() {
        AbbreviationMap abbrev = new AbbreviationMap();
        abbrev.add("computer", "C");
        abbrev.add("compile", "P");
        abbrev.add("machine", "M");

        // A key resolves when given in full, or when the prefix fits exactly one key; "comp" and
        // "c" fit both computer and compile, and "computers" is longer than any key.
        assertEquals("C", abbrev.get("computer"));
        assertEquals("C", abbrev.get("compu"));
        assertEquals("P", abbrev.get("compi"));
        assertEquals("M", abbrev.get("m"));
        assertNull(abbrev.get("comp"));
        assertNull(abbrev.get("c"));
        assertNull(abbrev.get("computers"));
        assertNull(abbrev.get("x"));

        // Adding an existing key replaces its value.
        abbrev.add("machine", "M2");
        assertEquals("M2", abbrev.get("mac"));
    }

    @Test
    void abbreviationMapFullKeyIsNeverShadowedByLongerKey() {
        AbbreviationMap abbrev = new AbbreviationMap();
        abbrev.add("co", "short");
        abbrev.add("cost", "long");
        abbrev.add("cot", "other");

        // "co" is a key itself, so it resolves even though cost and cot also start with it.
        assertEquals("short", abbrev.get("co"));
        assertEquals("long", abbrev.get("cos"));
        // "c" starts three keys and is not a key until it is added below.
        assertNull(abbrev.get("c"));

        abbrev.add("c", "single");
        assertEquals("single", abbrev.get("c"));
    }

    @Test
    void abbreviationSummaryCollapsesPrefixChainsOnly() {
        AbbreviationMap abbrev = new AbbreviationMap();
        abbrev.add("total", "T");
        abbrev.add("ab", "A");
        abbrev.add("xa", "S");
        abbrev.add("yb", "S");

        // A prefix chain longer than two, t through total, collapses to its two ends joined by "
        // ... ", a two-step chain a, ab is listed in full, and each key sharing the value S adds
        // its own chain.
        assertEquals("t ... total", abbrev.abbreviationSummary("T", ","));
        assertEquals("a,ab", abbrev.abbreviationSummary("A", ","));
        assertEquals("x,xa,y,yb", abbrev.abbreviationSummary("S", ","));
        assertEquals("", abbrev.abbreviationSummary("absent"));
    }

    @Test
    void synchronizedQueueWaiterWaitsAgainWhenAnotherTookTheElement() throws Exception {
        SynchronizedQueue queue = new SynchronizedQueue();
        Object[] taken = new Object[1];
        Thread waiter = new Thread(() -> taken[0] = queue.next());
        waiter.start();
        // Spin until the waiter is blocked in wait, so the add below reaches a thread that is
        // already waiting.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(1);
        }
        // While the test holds the queue's lock, it adds and then takes the element itself, so the
        // waiter woken by add gets the lock only after this block and finds the queue empty again.
        synchronized (queue) {
            queue.add("first");
            assertEquals("first", queue.next(), "taken before the woken waiter holds the lock");
        }
        waiter.join(500);
        // Half a second later the waiter must still be blocked, not finished with an error, which
        // shows it rechecks for an element and waits again.
        assertTrue(waiter.isAlive(), "the waiter did not fail on the empty queue");
        queue.add("second");
        waiter.join();
        assertEquals("second", taken[0]);
    }

    @Test
    void listMapGroupsValuesPerKey() {
        ListMap map = new ListMap();
        map.put("k", "a");
        // Putting a List appends each of its elements to the key's list rather than storing the
        // list as one value.
        map.put("k", Arrays.asList("b", "c"));
        map.put("j", "z");

        assertEquals(Arrays.asList("a", "b", "c"), map.get("k"));
        assertNull(map.get("unknown"));
        // size counts keys, not stored values.
        assertEquals(2, map.size());

        map.remove("k", "b");
        assertEquals(Arrays.asList("a", "c"), map.get("k"));
        List<Object> all = new ArrayList<>(map.values());
        // values() gives the values of every list with no order the test relies on, so they are
        // sorted before comparison.
        Collections.sort(all, (x, y) -> x.toString().compareTo(y.toString()));
        assertEquals(Arrays.asList("a", "c", "z"), all);
    }

    @Test
    void intRangeMapHasInclusiveBoundsOpenEndsAndDefault() {
        IntRangeMap map = new IntRangeMap("none");
        map.addRange(10, 20, "mid");
        map.addLowerRange(0, "low");
        map.addUpperRange(100, "high");

        // Both ends of a range are inclusive, the lower range covers everything up to 0 and the
        // upper range everything from 100, and gaps fall back to the default "none".
        assertEquals("mid", map.getValue(10));
        assertEquals("mid", map.getValue(20));
        assertEquals("none", map.getValue(9));
        assertEquals("none", map.getValue(21));
        assertEquals("low", map.getValue(0));
        assertEquals("low", map.getValue(Integer.MIN_VALUE));
        assertEquals("none", map.getValue(1));
        assertEquals("high", map.getValue(100));
        assertEquals("high", map.getValue(Integer.MAX_VALUE));
        assertEquals("none", map.getValue(99));
    }

    @Test
    void rangeMapFirstAddedOverlappingRangeWins() {
        RangeMap map = new RangeMap(null);
        map.addRange("b", "m", "first");
        map.addRange("f", "t", "second");
        map.addUpperRange("a", "catch-all");

        // "g" lies in both b–m and f–t, and the range added first wins; "p" lies only in the
        // second.
        assertEquals("first", map.getValue("g"));
        assertEquals("second", map.getValue("p"));
        // "x" falls only under the catch-all from "a", while "0" sorts before "a", matches nothing
        // and gets the null default.
        assertEquals("catch-all", map.getValue("x"));
        assertNull(map.getValue("0"));
    }

    @Test
    void listPatternMatchesWholeElementsAsPrefixOfList() {
        StringPattern pattern = new StringPattern("a+b");
        // A StringPattern must match the entire string, so a trailing "c" or a leading "x" fails.
        assertTrue(pattern.matches("aab"));
        assertFalse(pattern.matches("aabc"));
        assertFalse(pattern.matches("xab"));

        ListPattern list = new ListPattern();
        // A list with no patterns matches an empty list.
        assertTrue(list.matches(Collections.emptyList()));
        list.add(new StringPattern("a+"));
        list.add(new StringPattern("\\d+"));

        assertTrue(list.matches(Arrays.asList("aa", "12")));
        // The list need only begin with matching elements, so extras after them are allowed, but
        // too few elements or a non-matching one fail.
        assertTrue(list.matches(Arrays.asList("aa", "12", "anything")));
        assertFalse(list.matches(Arrays.asList("aa")));
        assertFalse(list.matches(Arrays.asList("aa", "12x")));
        assertFalse(list.matches(Arrays.asList("12", "aa")));
    }

    @Test
    void orderedCrossProductMapKeepsInsertionOrderOfKeys() {
        OrderedCrossProductMap map = new OrderedCrossProductMap();
        map.put("z", "3", "z3");
        map.put("a", "1", "a1");
        map.put("m", "2", "m2");
        map.put("z", "1", "z1");
        map.put("a", "1", "a1-new");

        // Row and column keys keep the order of their first put; later puts of "z" or "1" do not
        // move them.
        assertEquals(Arrays.asList("z", "a", "m"), new ArrayList<>(map.getRowKeys()));
        assertEquals(Arrays.asList("3", "1", "2"), new ArrayList<>(map.getColumnKeys()));
        // A second put for the same row and column replaces the earlier value.
        assertEquals("z1", map.get("z", "1"));
        assertEquals("a1-new", map.get("a", "1"));
        assertNull(map.get("a", "3"));
        assertNull(map.get("q", "1"));
    }
}
