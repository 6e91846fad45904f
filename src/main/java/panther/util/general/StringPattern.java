package panther.util.general;

import java.util.regex.Pattern;

/**
 * A regular expression that a whole string must match.
 */
public class StringPattern {
	protected Pattern pattern;

	public StringPattern(String regex) {
		pattern = Pattern.compile(regex);
	}

	public boolean matches(String s) {
		return pattern.matcher(s).matches();
	}

}
