package panther.util.general;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table of values keyed by a pair: a row key and a column key. The rows and columns seen so far
 * are kept as sets; createSet and createMap choose the collections used.
 */
public class CrossProductMap {
	protected Set rowKeys = createSet();
	protected Set columnKeys = createSet();
	protected Map rows = createMap();

	protected Set createSet() {
		return new HashSet();
	}

	protected Map createMap() {
		return new HashMap();
	}

	public void put(Object rowKey, Object columnKey, Object value) {
		rowKeys.add(rowKey);
		columnKeys.add(columnKey);
		Map row = (Map) rows.get(rowKey);
		if (row == null) {
			row = createMap();
			rows.put(rowKey, row);
		}
		row.put(columnKey, value);
	}

	/**
	 * @return the value at that row and column, or null if none was put there
	 */
	public Object get(Object rowKey, Object columnKey) {
		Map row = (Map) rows.get(rowKey);
		return row == null ? null : row.get(columnKey);
	}

	public Set getRowKeys() {
		return rowKeys;
	}

	public Set getColumnKeys() {
		return columnKeys;
	}
}
