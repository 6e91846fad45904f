package panther.util.general;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Counts from first to last, both included, in steps of one; with last below first it is empty.
 */
public class BigDecimalIterator implements Iterator<BigDecimal> {
	protected BigDecimal next;
	protected BigDecimal last;

	public BigDecimalIterator(long first, long last) {
		this(BigDecimal.valueOf(first), BigDecimal.valueOf(last));
	}

	public BigDecimalIterator(BigDecimal first, BigDecimal last) {
		this.next = first;
		this.last = last;
	}

	public boolean hasNext() {
		return next.compareTo(last) <= 0;
	}

	public BigDecimal next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		BigDecimal out = next;
		next = next.add(BigDecimal.ONE);
		return out;
	}
}
