package panther.util.general;

import java.util.List;

public class IPAddressUtils {
	
	/**
	 * Uses the first octet's address class to skip the network octets, then compares the remaining
	 * octets of ip, read as one whole number, against those of lower and upper, both ends included.
	 * A first octet of 0, 127 or above 223 leaves end at -1, so the loop never runs and the result
	 * is false.
	 */
	public static boolean compareToIPRange(String ip, String lower, String upper) {
		boolean compareResult = false;
		
		int network = 0; //contains the IP address class (1 == A; 2 == B; 3 == C)
		String lastIpOctets = null;
		String lastLowerOctets = null;
		String lastUpperOctets = null;
		int ipOctet = 0;
		int lowerOctet = 0;
		int upperOctet = 0;
		int start = -1;
		int end = -1;
		int subnetLower = -1;
		int subnetUpper = -1;
		//ip, lower and upper values of the octets after the network part
		long ipValue = 0;
		long lowerValue = 0;
		long upperValue = 0;
		
		//determine the IP address class
		ipOctet = Integer.parseInt(ip.substring(0, ip.indexOf(".")));
		if(ipOctet >= 1 && ipOctet <= 126) {
			//Class A
			network = 1;
			end = 3;
		} else if(ipOctet >= 128 && ipOctet <= 191) {
			//Class B
			network = 2;
			end = 2;
		} else if(ipOctet >= 192 && ipOctet <= 223) {
			//Class C
			network = 3;
			end = 1;
		}
		
		for(int i=0; i<end; i++) {
			//get the last octets of IP, low, and upper values
			//ip
			lastIpOctets = getLastIPOctets(ip, network + i);
			//lower
			lastLowerOctets = getLastIPOctets(lower, network + i);
			//upper
			lastUpperOctets = getLastIPOctets(upper, network + i);
			
			// Only ip is checked for a trailing '.', so lower and upper must have the same dotted
			// shape as ip.
			if (lastIpOctets.indexOf(".") != -1) {
				//get only the octet before the next '.'
				ipOctet = Integer.parseInt(lastIpOctets.substring(0, lastIpOctets.indexOf(".")));
				lowerOctet = Integer.parseInt(lastLowerOctets.substring(0, lastLowerOctets.indexOf(".")));
				upperOctet = Integer.parseInt(lastUpperOctets.substring(0, lastUpperOctets.indexOf(".")));
			} else {
				ipOctet = Integer.parseInt(lastIpOctets.substring(0, lastIpOctets.length()));
				lowerOctet = Integer.parseInt(lastLowerOctets.substring(0, lastLowerOctets.length()));
				upperOctet = Integer.parseInt(lastUpperOctets.substring(0, lastUpperOctets.length()));
			}
			
			//add the octet of this position to each whole number
			ipValue = ipValue * 256 + ipOctet;
			lowerValue = lowerValue * 256 + lowerOctet;
			upperValue = upperValue * 256 + upperOctet;
		}
		compareResult = end > 0 && ipValue >= lowerValue && ipValue <= upperValue;
		
		return compareResult;
	}
	
	
	/**
	 * Compare an IP address based on a range of valid IP addresses and a netmask.
	 * 
	 * @param ip is the IP address being compared.
	 * @param lower is the starting range of valid IP address.
	 * @param upper is the end of the valid range of IP addresses.
	 * @param netmask is the netmask for the network of the IP address being compared.
	 * @return true if the the IP address is in the valid Range;
	 * 		false otherwisw.
	 */
	public static boolean compareToIPRange(String ip, String lower, String upper, String netmask) {
		boolean compResult = false;
		
		//determine the broadcast IP address
		String broadcastIP = getBroadcastIP(ip, netmask);
		String broadcastLower = getBroadcastIP(lower, netmask);
		String broadcastUpper = getBroadcastIP(upper, netmask);

		//ip, lower and upper values of the octets after the network part
		long ipValue = 0;
		long lowerValue = 0;
		long upperValue = 0;
		//start and end octets
		int startOctet;
		int endOctet;
		
		//check if the IP address is within the IP range
		if(broadcastIP.equals(broadcastLower) && broadcastIP.equals(broadcastUpper)) {
			//network is confirmed, now check for a range match
			startOctet = getStartOctet(netmask);
			// Octet indexes are 1-based, so 5 means up to and including octet 4.
			endOctet = 5;
			
			for(int i=startOctet; i<endOctet; i++) {
				//add the octet of this position to each whole number
				ipValue = ipValue * 256 + getOctet(ip, i);
				lowerValue = lowerValue * 256 + getOctet(lower, i);
				upperValue = upperValue * 256 + getOctet(upper, i);
			}
			compResult = ipValue >= lowerValue && ipValue <= upperValue;
		}

		return compResult;
	}
	
	/**
	 * Gets the broadcast IP address based on a common netmask.
	 * 
	 * @param ip is the IP address.
	 * @param netmask is the netmask to determine the broadcast IP.
	 * @return the broadcast IP as a String.
	 */
	public static String getBroadcastIP(String ip, String netmask) {
		StringBuffer buff = new StringBuffer();
		int ipOct;
		int maskOct;
		int broadOct;
		
		for (int i=0; i<4; i++) {
			maskOct = getOctet(netmask, i+1);
			ipOct = getOctet(ip, i+1);
			
			ipOct = ipOct & maskOct;
			
			// Inverts the mask through its signed byte. Mask 240 is byte -16, whose inverse is 15,
			// so ip 100 gives (100 & 240) | 15 = 111. Mask 255 gives 0, which keeps the ip octet.
			broadOct = ~(new Integer(maskOct).byteValue());
			broadOct = ipOct | broadOct;
			
			// This happens only for a mask octet of 0, whose inverse is -1, so the octet is set to
			// 255.
			if (broadOct == -1)
				broadOct = 255;
			
			if(i == 0) {
				buff.append(Integer.toString(broadOct));
			} else {
				buff.append(".").append(Integer.toString(broadOct));
			}
		}
		
		return buff.toString();
	}
	
	public static String getNetworkIP(String ip) {
		int firstOctet;
		
		//check for a class A, B, or C network IP
		firstOctet = getOctet(ip, 1);
		
		//determine the network class
		if (firstOctet < 128) {
			//Class A
			return firstOctet + ".0.0.0";
		} else if (firstOctet < 192) {
			//Class B
			return firstOctet + "." + getOctet(ip, 2) + ".0.0";
		} else {
			//Class C
			return firstOctet + "." + getOctet(ip, 2) + "." + getOctet(ip, 3) + ".0"; 
		}
	}
	
	/**
	 * Returns the 1-based index of the first netmask octet that is not 255, or 4 when all four
	 * are 255, so that a host mask still compares the last octet.
	 */
	private static int getStartOctet(String netmask) {
		int startOctet = 4;
		int octetIP;
		
		for(int i=0; i<4; i++) {
			octetIP = getOctet(netmask, i+1);
			if (octetIP != 255) {
				startOctet = i+1;
				break;
			}
		}
		
		return startOctet;
	}
	
	private static String getLastIPOctets(String ip, int numOctets) {
		String lastIpOctet = ip;
		int loc = 0;
		
		for(int i=0; i<numOctets; i++) {
			if(lastIpOctet.indexOf(".") != -1) {
				loc = lastIpOctet.indexOf(".");
				lastIpOctet = lastIpOctet.substring(loc+1, lastIpOctet.length());
			} else {
				break;
			}
		}
			
		return lastIpOctet;
	}
	
	/**
	 * Return the IP octet specified by the index.
	 * 
	 * @param ip is the IP address.
	 * @param index is the octet of the IP address wanted.
	 * @return an int of the octet that relates to the index.
	 */	
	public static int getOctet(String ip, int index) {
		// index is 1-based. Returns -1 when ip is null, contains no '.', or has fewer than index
		// parts.
		if(ip == null || ip.indexOf(".") < 0) {
			return -1;
		}
		
		List octets = StringUtils.asTokens(ip, ".");
		
		if(octets.size() < index) {
			//octet not found. Return something "impossible"
			return -1;
		}

		return Integer.parseInt((String)octets.get(index-1));
	}

	/**
	 * @param args are the command-line arguments:
	 * args[0] is the IP address
	 * args[1] is the IP range start
	 * args[2] is the IP range end
	 * args[3] is the IP address netmask
	 */
	public static void main(String[] args) {
		//test the method
		DevOut.println("compareToIPRange = " + IPAddressUtils.compareToIPRange(args[0], args[1], args[2], args[3]));
	}


}
