package panther.util.general;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class CollectionUtils {
	/**
	 * The remaining elements of the enumeration, in order.
	 */
	public static List asList(Enumeration enumeration) {
		return Collections.list(enumeration);
	}

	/**
	 * A new modifiable list of the given elements.
	 */
	public static ArrayList arrayList(Object... elements) {
		return new ArrayList(Arrays.asList(elements));
	}
}
