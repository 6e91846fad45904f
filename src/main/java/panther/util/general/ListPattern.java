package panther.util.general;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches a list of strings against StringPatterns position by position from the start. The list
 * must be at least as long as the pattern list, and any extra trailing items are ignored.
 */
public class ListPattern {
	protected List patterns;

	public ListPattern() {
		patterns = new ArrayList();
	}

	public int size() {
		return patterns.size();
	}

	public void add(StringPattern pat) {
		patterns.add(pat);
	}

	public boolean matches(List s) {
		if (s.size() < patterns.size())
			return false;
		else {
			for (int i = 0; i < patterns.size(); i++) {
				if (!((StringPattern) patterns.get(i)).matches((String) s.get(i)))
					return false;
			}
		}

		return true;
	}

}
