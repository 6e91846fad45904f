/*
 * Connects to the given address and returns the HTTP status code, without reading the body. A
 * non-HTTP URL fails the cast with ClassCastException.
 */
package panther.util.general;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils
{
	public static int testURL(String address) throws Exception
	{
		URL url = new URL(address);
		HttpURLConnection connection = (HttpURLConnection)url.openConnection();
		connection.connect();
		return connection.getResponseCode();
	}
}
