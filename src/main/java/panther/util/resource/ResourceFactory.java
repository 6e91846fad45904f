/*
 * Defines how a pool gets resources: empty ones, newly opened ones, or ones copied from an
 * exemplar. It also carries the login timeout setting.
 */
package panther.util.resource;

public interface ResourceFactory
{
	public Resource createEmptyResource (ResourcePool managingPool,
		String requester);
	public Resource createResource (ResourcePool managingPool,
		String requester);
	public Resource createResource (ResourcePool managingPool,
		String requester, Resource exemplar);
	public int getLoginTimeout ();
	public Resource recreateResource (ResourcePool managingPool,
		Resource exemplar);
	public void setLoginTimeout (int val);
}
