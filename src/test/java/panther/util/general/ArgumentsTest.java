/*
 * Tests Argumatic, which binds command-line arguments to a target object's one-argument void
 * setters, and ConfigProcessor, a key-value store filled from arguments that offers typed getters
 * and an optional parent. Target provides setters of several types, along with setters that must
 * be rejected: a throwing one, a non-void one, a two-argument one and a List one. getMaxCountMeta
 * adds a 1..10 range and help text. The tests read hasError, getArgCount and the usage and summary
 * text.
 */
package panther.util.general;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class ArgumentsTest {

    public static class Target {
        private int maxCount = 5;
        private String outputFile = "out";
        private boolean verbose;
        private long big;
        private String urlPath;

        public void setMaxCount(int value) { maxCount = value; }
        public int getMaxCount() { return maxCount; }
        /**
         * Argumatic uses this for max-count: values outside 1 to 10 are errors, and usage shows
         * 1-10 together with the help text.
         */
        public Argumatic.Meta getMaxCountMeta() { return Argumatic.Meta.getIntMeta("how many", 1, 10); }

        public void setOutputFile(String value) { outputFile = value; }
        public String getOutputFile() { return outputFile; }

        public void setVerbose(boolean value) { verbose = value; }
        public boolean isVerbose() { return verbose; }

        public void setBig(long value) { big = value; }
        public long getBig() { return big; }

        /**
         * The setter name URLPath maps to the argument urlpath, not u-r-l-path, and with no getter
         * the summary shows NULL.
         */
        public void setURLPath(String value) { urlPath = value; }

        /**
         * This setter always throws, so any --strict value is reported as an error.
         */
        public void setStrict(String value) { throw new IllegalStateException("refused"); }

        /**
         * Non-void, two-parameter and List setters are not bound, so passing any of their names is
         * an error.
         */
        public int setReturning(int value) { return value; }

        public void setPair(int a, int b) { }

        public void setList(java.util.List<String> value) { }
    }

    /**
     * A target with only a double setter, showing that double values are parsed.
     */
    public static class Ratio {
        double value;
        public void setValue(double value) { this.value = value; }
    }

    private static Argumatic run(Target target, String... args) {
        return new Argumatic(args, target);
    }

    @Test
    void bindsArgumentsToSettersUsingDashedNames() {
        Target target = new Target();
        // Two dashes, one dash or none all work, and the dashed name max-count maps to
        // setMaxCount. 9000000000 exceeds int range but fits the long setter.
        Argumatic argumatic = run(target, "--max-count=7", "-output-file=x.txt", "big=9000000000", "--urlpath=/p");

        assertFalse(argumatic.hasError());
        // getArgCount counts the arguments that were bound, four here.
        assertEquals(4, argumatic.getArgCount());
        assertEquals(7, target.getMaxCount());
        assertEquals("x.txt", target.getOutputFile());
        assertEquals(9000000000L, target.getBig());
        assertEquals("/p", target.urlPath);

        Ratio ratio = new Ratio();
        assertFalse(new Argumatic(new String[] {"--value=0.5"}, ratio).hasError());
        assertEquals(0.5, ratio.value);
    }

    @Test
    void booleanFlagWithoutValueMeansTrueAndOnlyTrueOrFalseAreAccepted() {
        Target target = new Target();
        // A boolean name given alone sets true. The value's case is ignored, so FALSE is accepted,
        // but yes is refused and nothing is counted.
        assertFalse(run(target, "--verbose").hasError());
        assertTrue(target.isVerbose());

        assertFalse(run(target, "--verbose=FALSE").hasError());
        assertFalse(target.isVerbose());

        Argumatic bad = run(target, "--verbose=yes");
        assertTrue(bad.hasError());
        assertEquals(0, bad.getArgCount());
    }

    @Test
    void intRangeFromMetaIsInclusiveAndBadValuesAreErrors() {
        Target target = new Target();
        // Both ends of the range are accepted. The values 11 and 0, a non-number and a missing
        // value are all errors, and they leave the last good value, 10, in place.
        assertFalse(run(target, "--max-count=1").hasError());
        assertFalse(run(target, "--max-count=10").hasError());
        assertEquals(10, target.getMaxCount());

        assertTrue(run(target, "--max-count=11").hasError());
        assertTrue(run(target, "--max-count=0").hasError());
        assertTrue(run(target, "--max-count=abc").hasError());
        assertTrue(run(target, "--max-count").hasError());
        assertEquals(10, target.getMaxCount());
    }

    @Test
    void unknownNamesNonSettersAndThrowingSettersCountAsErrors() {
        // The known argument is still bound although the unknown one fails, so the count is 1.
        Argumatic argumatic = run(new Target(), "--max-count=3", "--nope=1");
        assertTrue(argumatic.hasError());
        assertEquals(1, argumatic.getArgCount());

        // u-r-l-path does not name setURLPath, so this is an error.
        assertTrue(run(new Target(), "--max-count=3", "--u-r-l-path=x").hasError());
        assertTrue(run(new Target(), "--returning=1").hasError());
        assertTrue(run(new Target(), "--pair=1").hasError());
        assertTrue(run(new Target(), "--list=a").hasError());
        assertTrue(run(new Target(), "--strict=a").hasError());
    }

    @Test
    void nullTargetIgnoresAllArguments() {
        // With a null target every argument is skipped, giving no error and a count of 0.
        Argumatic argumatic = new Argumatic(new String[] {"--anything=1"}, null);
        assertFalse(argumatic.hasError());
        assertEquals(0, argumatic.getArgCount());
    }

    @Test
    void usageListsArgumentsAlphabeticallyWithTypeInitialValueAndHelp() {
        // Usage is sorted by name and shows each type in capitals, with the getter's initial value
        // in brackets. Names without a getter, strict and urlpath, have no brackets. max-count
        // shows its range in place of the type, plus its help text. Binding 7 still shows [5], the
        // initial value.
        Argumatic argumatic = run(new Target(), "--max-count=7");
        StringWriter out = new StringWriter();
        argumatic.displayUsage(new PrintWriter(out));

        assertArrayEquals(new String[] {
            "Usage:",
            "--big=LONG [0]",
            "--max-count=1-10 [5]       how many",
            "--output-file=STRING [out]",
            "--strict=STRING",
            "--urlpath=STRING",
            "--verbose=BOOLEAN [false]",
        }, out.toString().split("\\R"));
    }

    @Test
    void summaryShowsCurrentValuesAndNullWithoutGetter() {
        // The summary shows current values after binding, and NULL where no getter exists to read.
        Argumatic argumatic = run(new Target(), "--max-count=7", "--verbose", "--urlpath=/p");
        StringWriter out = new StringWriter();
        argumatic.displaySummary(new PrintWriter(out));

        assertArrayEquals(new String[] {
            "Summary:",
            "big=0",
            "max-count=7",
            "output-file=out",
            "strict=NULL",
            "urlpath=NULL",
            "verbose=true",
        }, out.toString().split("\\R"));
    }

    @Test
    void configProcessorParsesDashedKeyValueArguments() {
        ConfigProcessor config = new ConfigProcessor();
        // A later key replaces an earlier one, so name ends as x. Any number of leading dashes is
        // removed, and only the first = splits the key from its value. A key with no = gives back
        // the default, and --empty= stores an empty string.
        config.process(new String[] {"--name=first", "name=x", "-eq=a=b", "---flag", "--empty="});

        assertEquals("x", config.getValue("name", "d"));
        assertEquals("a=b", config.getValue("eq", "d"));
        assertEquals("d", config.getValue("flag", "d"));
        assertEquals("", config.getValue("empty", "d"));
        assertEquals("d", config.getValue("missing", "d"));
    }

    @Test
    void configProcessorTypedGettersFallBackToDefault() {
        ConfigProcessor config = new ConfigProcessor();
        // Numbers that do not parse, such as zz, give the int or long default, and 9000000000
        // needs the long getter. A boolean value other than true in any case reads as false rather
        // than the default, as yes does; only a missing key gives the boolean default.
        config.process(new String[] {"--n=42", "--bad=zz", "--l=9000000000", "--t=TRUE", "--f=yes"});

        assertEquals(42, config.getValue("n", 0));
        assertEquals(7, config.getValue("bad", 7));
        assertEquals(3, config.getValue("missing", 3));
        assertEquals(9000000000L, config.getValue("l", 0L));
        assertEquals(8L, config.getValue("bad", 8L));
        assertTrue(config.getValue("t", false));
        assertFalse(config.getValue("f", true));
        assertTrue(config.getValue("missing", true));
    }

    @Test
    void configProcessorChainSuppliesUnsetKeysAndRefusesSelfLink() {
        ConfigProcessor parent = new ConfigProcessor();
        parent.put("a", "parent");
        parent.put("b", "parent");
        parent.put("n", "5");
        // The child looks up keys it does not hold in its parent.
        ConfigProcessor child = new ConfigProcessor(parent);
        child.put("a", "child");
        // --b has no =, so the child stores no b and the parent's value is used.
        child.process(new String[] {"--b"});
        // Chaining the child to itself must not replace its parent or loop, since the lookups
        // below still reach the parent.
        child.chain(child);

        assertEquals("child", child.getValue("a", "d"));
        assertEquals("parent", child.getValue("b", "d"));
        assertEquals("d", child.getValue("z", "d"));
        assertEquals(5, child.getValue("n", 0));

        // A child value that does not parse gives the default 1, not the parent's 5, because the
        // child's own entry is the one read.
        child.put("n", "not-a-number");
        assertEquals(1, child.getValue("n", 1));
    }
}
