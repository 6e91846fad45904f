/*
 * A PushbackReader that hands out at most readLimit characters from the wrapped reader and then
 * reports end of stream. numberRead is raised by every read and lowered by every unread, so
 * characters pushed back can be read again within the limit. close does nothing, so the wrapped
 * reader can still be read after this view ends.
 */
package panther.util.general;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

public class FiniteReader extends PushbackReader
{
	protected int numberRead = 0;
	protected int readLimit;
	
	public FiniteReader(Reader reader, int readLimit)
	{
		super(reader);
		this.readLimit = readLimit;
	}
	
	public FiniteReader(Reader reader, int size, int readLimit)
	{
		super(reader, size);
		this.readLimit = readLimit;
	}
	
	@Override
	public String toString()
	{
		return "FiniteReader [ " + numberRead + " / " + readLimit + " ] on " + in;
	}
	
	@Override
	public void close() throws IOException
	{
		// Leaves the underlying reader open.
	}
	
	@Override
	public int read() throws IOException
	{
		if(numberRead >= readLimit)
		{
			return -1;
		}
		// Counted before the read, whatever super.read returns.
		++numberRead;
		return super.read();
	}
	
	@Override
	public int read(char[] cbuf, int off, int len) throws IOException
	{
		if(numberRead >= readLimit)
		{
			return -1;
		}
		
		// Example: limit 10 with 8 already read and len 5 asks the underlying reader for only 2
		// characters.
		int readLen = Math.min(len, readLimit - numberRead);
		int numberActuallyRead = super.read(cbuf, off, readLen);
		if(numberActuallyRead > 0)
		{
			numberRead += numberActuallyRead;
		}
		return numberActuallyRead;
	}
	
	@Override
	public void unread(int c) throws IOException
	{
		// Unreading gives the character back to the budget, so re-reading it does not count twice.
		--numberRead;
		super.unread(c);
	}
	
	@Override
	public void unread(char[] cbuf, int off, int len) throws IOException
	{
		numberRead -= len;
		super.unread(cbuf, off, len);
	}
}
