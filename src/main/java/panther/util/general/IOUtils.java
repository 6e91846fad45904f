/*
 * Stream helpers. A generic copy moves bytes or characters in 4096-sized chunks and closes both
 * ends by default. Several upload readers load a whole request body into memory and cut out the
 * payload by searching for a "Content-Type" line and a boundary line of dashes. They search raw
 * bytes with indexOf and matches, or decode with the platform default charset and tokenize.
 * streamsDiffer compares two streams chunk by chunk.
 */
package panther.util.general;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

public class IOUtils
{
	//----------
	// Constants
	//----------
	protected static final int BUFFER_SIZE = 64 * 1024;
	
	//----------
	// Utility methods
	//----------
	public static String toString(InputStream inputStream) throws Exception
	{
		// InputStreamReader here decodes with the platform default charset.
		return pse.util.general.FileUtils.readFile(new InputStreamReader(inputStream)).toString();
	}
	
	public static void copy(InputStream inputStream, OutputStream outputStream) throws Exception
	{
		copy(inputStream, outputStream, true);
	}
	
	public static void copy(InputStream inputStream, OutputStream outputStream, boolean closeStreams) throws Exception
	{
		// Both ends are wrapped in buffered streams. Closing a wrapper also closes the stream it
		// wraps.
		BufferedInputStream input = new BufferedInputStream(inputStream);
		BufferedOutputStream output = new BufferedOutputStream(outputStream);
		
		int read = 0;
		
		byte[] buffer = new byte[4096];
		try
		{
			while ((read = input.read(buffer, 0, 4096)) != -1) 
			{
			    output.write(buffer, 0, read);
			}
			// The flush is needed when closeStreams is false, or the last bytes would stay in the
			// BufferedOutputStream.
			output.flush();
		}
		finally
		{
			if(closeStreams)
			{
				// These closes run in finally even when the copy throws. If input.close throws,
				// output.close is not reached.
				input.close();
				output.close();
			}
		}
	}
	
	public static void copy(Reader reader, Writer writer) throws Exception
	{
		copy(reader, writer, true);
	}
	
	public static void copy(Reader reader, Writer writer, boolean closeStreams) throws Exception
	{
		BufferedReader input = new BufferedReader(reader);
		BufferedWriter output = new BufferedWriter(writer);
		
		int read = 0;
		
		char[] buffer = new char[4096];
		try
		{
			while ((read = input.read(buffer, 0, 4096)) != -1) 
			{
			    output.write(buffer, 0, read);
			}
			output.flush();
		}
		finally
		{
			if(closeStreams)
			{
				input.close();
				output.close();
			}
		}
	}
	
	public static void copy(InputStream inputStream, Writer writer) throws Exception
	{
		InputStreamReader reader = new InputStreamReader(inputStream);
		copy(reader, writer);
	}
	
	public static void copy(InputStream inputStream, Writer writer, boolean closeStreams) throws Exception
	{
		InputStreamReader reader = new InputStreamReader(inputStream);
		copy(reader, writer, closeStreams);
	}
	
	public static byte[] readBytes(InputStream inputStream) throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// copy closes the ByteArrayOutputStream, which has no effect, so toByteArray still returns
		// the data.
		copy(inputStream, output);
		return output.toByteArray();
	}
	
	public static String readUploadedFile(InputStream inputStream) throws Exception
	{
		// The whole body is buffered in memory before parsing, so memory use grows with the upload
		// size.
		ByteArrayOutputStream output = new ByteArrayOutputStream(8*1024-28);
		int read = 0;
		int totalBytesRead = 0;
		
		byte[] buffer = new byte[4096];
		while ((read = inputStream.read(buffer, 0, 4096)) != -1) 
		{
		    output.write(buffer, 0, read);
		    totalBytesRead += read;
		}
		
		// The whole upload is decoded with the platform default charset.
		// Delimiters are returned as tokens, so the token skipped after the Content-Type line is
		// its "\n".
		StringTokenizer tokenizer = new StringTokenizer(output.toString(), "\n", true);
		boolean foundContentTypeLine = false;
		while(!foundContentTypeLine)
		{
			// If no Content-Type line exists, nextToken throws NoSuchElementException.
			String token = tokenizer.nextToken();
			if(token.indexOf("Content-Type") != -1)
			{
				foundContentTypeLine = true;
				// Skip the token following the Content-Type line
				token = tokenizer.nextToken();
			}
		}
		
		StringBuffer actualData = new StringBuffer();
		boolean foundLastLine = false;
		while(!foundLastLine)
		{
			String token = tokenizer.nextToken();
			// Line-break tokens are appended with the data, so line structure survives. Only a
			// token that starts with the dash run ends the loop.
			if(token.startsWith("--------------------"))
			{
				foundLastLine = true;
			}
			else
			{
				actualData.append(token);
			}
		}
		
		return actualData.toString().trim();
	}
	
	public static List<String> readUploadedMime(InputStream inputStream) throws Exception
	{
		// Read the entire stream into memory.
		ByteArrayOutputStream output = new ByteArrayOutputStream(50000);
		int read = 0;
		int totalBytesRead = 0;
		
		byte[] buffer = new byte[4096];
		while ((read = inputStream.read(buffer, 0, 4096)) != -1) 
		{
		    output.write(buffer, 0, read);
		    totalBytesRead += read;
		}

		byte[] outputBytes = output.toByteArray();
		
		// Now, find where the next occurrence of string "Content-Type" occurs.
		List<String> result = new ArrayList<String>();
		int lastIndex = 0;
		int contentTypeIndex = indexOf("Content-Type", outputBytes);
		while(contentTypeIndex >= 0)
		{
			// The \n stays at the start of the following part.
			int nextNewlineIndex = indexOf("\n", outputBytes, contentTypeIndex);
			int nextContentTypeIndex;
			if(nextNewlineIndex >= 0)
			{
				// Take everything up to the end of the Content-Type line.
				String firstLine = new String(outputBytes, lastIndex, nextNewlineIndex - lastIndex);
				result.add(firstLine);
				lastIndex = nextNewlineIndex;
				nextContentTypeIndex = indexOf("Content-Type", outputBytes, nextNewlineIndex + 1);
				if(nextContentTypeIndex >= 0)
				{
					// Content between this line and the next Content-Type.
					String interior = new String(outputBytes, nextNewlineIndex, nextContentTypeIndex - nextNewlineIndex);
					result.add(interior);
					lastIndex = nextContentTypeIndex;
				}
			}
			else
			{
				// A Content-Type with no newline after it ends the loop, and the rest goes into
				// the final part.
				nextContentTypeIndex = -1;
			}
			
			contentTypeIndex = nextContentTypeIndex;
		}
		
		// Now we have the last part, which goes from lastIndex to the end of the byte array.
		if(lastIndex >= 0 && lastIndex < outputBytes.length)
		{
			String lastPart = new String(outputBytes, lastIndex, outputBytes.length - lastIndex);
			result.add(lastPart);
		}
		
		return result;
	}
		
	public static String[] readUploadedMime2(InputStream inputStream) throws Exception
	{
		// Read the entire stream into memory.
		ByteArrayOutputStream output = new ByteArrayOutputStream(50000);
		int read = 0;
		int totalBytesRead = 0;
		
		byte[] buffer = new byte[4096];
		while ((read = inputStream.read(buffer, 0, 4096)) != -1) 
		{
		    output.write(buffer, 0, read);
		    totalBytesRead += read;
		}

		// The split uses the platform default charset. With CRLF input each line keeps its
		// trailing "\r".
		return output.toString().split("\n");
	}
	
	public static byte[] readUploadedBinaryFile(InputStream inputStream) throws Exception
	{
		ByteArrayOutputStream output = new ByteArrayOutputStream(50000);
		readUploadedBinaryFile(inputStream, output);
		return output.toByteArray();
	}
	
	public static void readUploadedBinaryFile(InputStream inputStream, File file) throws Exception
	{
		// Only the file stream is closed here. None of these readers close the input stream.
		OutputStream output = new FileOutputStream(file);
		try
		{
			readUploadedBinaryFile(inputStream, output);
		}
		finally
		{
			output.close();
		}
	}
	
	public static void readUploadedBinaryFile(InputStream inputStream, OutputStream outputStream) throws Exception
	{
		// Read the entire stream into memory.
		ByteArrayOutputStream output = new ByteArrayOutputStream(50000);
		int read = 0;
		int totalBytesRead = 0;
		
		byte[] buffer = new byte[4096];
		while ((read = inputStream.read(buffer, 0, 4096)) != -1) 
		{
		    output.write(buffer, 0, read);
		    totalBytesRead += read;
		}
		
		byte[] outputBytes = output.toByteArray();

		// The content starts 3 bytes past the newline ending the Content-Type line
		// and ends 2 bytes before the boundary line.
		int contentTypeIndex = indexOf("Content-Type", outputBytes);
		int contentTypeLineEnd = contentTypeIndex >= 0 ? indexOf("\n", outputBytes, contentTypeIndex) : -1;
		if(contentTypeLineEnd < 0)
		{
			throw new Exception("Uploaded data has no Content-Type line");
		}
		int firstNewlineIndex = contentTypeLineEnd + 3;
		int boundaryIndex = indexOf("--------------------", outputBytes, firstNewlineIndex);
		if(boundaryIndex < 0)
		{
			throw new Exception("Uploaded data has no closing boundary line");
		}
		int lastNewlineIndex = boundaryIndex - 2;
		// Example: if the Content-Type line ends at 40, content starts at 43; a boundary at 100
		// writes bytes 43 to 97, which is 55 bytes.
		if(lastNewlineIndex < firstNewlineIndex || lastNewlineIndex > outputBytes.length)
		{
			throw new Exception("Uploaded data is malformed");
		}
		
		// Write the data
		outputStream.write(outputBytes, firstNewlineIndex, lastNewlineIndex - firstNewlineIndex);
	}
	
	public static void safeClose(Writer writer)
	{
		if(writer != null)
		{
			try
			{
				writer.close();
			}
			catch(Throwable e)
			{
				// Close failures go to ErrorUtils.check instead of being thrown to the caller.
				ErrorUtils.check(e);
			}
		}
	}
	
	public static boolean streamsDiffer(InputStream stream1, InputStream stream2) throws Exception
	{
		byte[] bytes1 = new byte[BUFFER_SIZE];
		byte[] bytes2 = new byte[BUFFER_SIZE];
		int read1, read2;
		boolean reachedEnd = false;
		while(!reachedEnd)
		{
			// readNBytes blocks until the full count is read or the stream ends.
			read1 = stream1.readNBytes(bytes1, 0, BUFFER_SIZE);
			read2 = stream2.readNBytes(bytes2, 0, BUFFER_SIZE);
			
			if(read1 != read2)
			{
				// Different amounts read
				return true;
			}
			
			// Comparing whole buffers works here: bytes past the count are either left over from
			// earlier chunks that already matched, or the initial zeros.
			if(!Arrays.equals(bytes1, bytes2))
			{
				// Bytes differ!
				return true;
			}
			
			// readNBytes fills the chunk unless the stream ends, so a short chunk on either side
			// ends the comparison.
			reachedEnd = read1 < BUFFER_SIZE
				|| read2 < BUFFER_SIZE;
		}
		return false;
	}
	
	//----------
	// Byte search helpers
	//----------
	public static int indexOf(String string, byte[] bytes)
	{
		return indexOf(string, bytes, 0);
	}
	
	public static int indexOf(String string, byte[] bytes, int startIndex)
	{
		// getBytes uses the platform default charset. The ASCII markers searched for in this class
		// encode the same way in ASCII-compatible charsets.
		byte[] pattern = string.getBytes();
		// A simple scan that tries the pattern at every offset. An empty pattern matches at
		// startIndex whenever that index is inside the array.
		for(int i = startIndex; i < bytes.length; i++)
		{
			if(matches(pattern, bytes, i))
			{
				return i;
			}
		}
		return -1;
	}
	
	public static boolean matches(byte[] pattern, byte[] bytes, int startIndex)
	{
		for(int i = 0; i < pattern.length; i++)
		{
			// A pattern that would run past the end of the array is not a match.
			if(startIndex + i >= bytes.length)
			{
				return false;
			}
			if(pattern[i] != bytes[startIndex + i])
			{
				return false;
			}
		}
		return true;
	}
}
