/*
 * Looks up an RMI service from the URL given as the first argument and fetches its map from pool
 * name to allocation entries. It prints the pools in name order, with each entry's resource id,
 * requester and age in milliseconds.
 */
package panther.util.resource;

import java.rmi.Naming;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import panther.util.general.UserOut;
import panther.util.unicon.RMIService;

public class QueryRMIResources
{
	public static void main (String[] cla) throws Exception
	{
		if (cla.length < 1)
		{
			UserOut.println(
				"Usage:\n\t" +
				"java panther.util.resource.QueryRMIResources RMI_SERVICE_URL");
			// Exits with status 0 even when the argument is missing.
			System.exit(0);
		}

		RMIService service = (RMIService)Naming.lookup(cla[0]);
		UserOut.println("DB Connections\n\n");
		Map allocationInfo = service.getAllocationInfo();
		List poolNames = new ArrayList(allocationInfo.keySet());
		Collections.sort(poolNames);
		// The time is taken once before the loop, so every age is measured from the same instant.
		// An allocation at 400 with now at 1000 shows 600.
		long now = System.currentTimeMillis();

		for (int index = 0; index < poolNames.size(); index++)
		{
			String poolName = (String)poolNames.get(index);
			List workersInfo = (List)allocationInfo.get(poolName);
			UserOut.println(poolName);
			UserOut.println("Resource\t\tRequester\t\tAge (milliseconds)");

			for (int xIndex = 0; xIndex < workersInfo.size(); xIndex++)
			{
				//each entry holds resource id, requester and allocation time
				List workerInfo = (List)workersInfo.get(xIndex);
				Object resourceID = workerInfo.get(0);
				Object requester = workerInfo.get(1);
				Long allocationTime = (Long)workerInfo.get(2);
				UserOut.println(resourceID + "\t\t" + requester + "\t\t" +
					(now - allocationTime.longValue()));
			}

			UserOut.println("\n");
		}
	}
}
