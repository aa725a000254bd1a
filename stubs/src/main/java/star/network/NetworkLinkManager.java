/* Stand-in for the host: the links of a network, which the host's link manager holds. */
package star.network;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

@StarBean(display="Links", hint="The links of the network")
public class NetworkLinkManager extends ClientServerObject
{
    public NetworkLinkManager(ClientServerObjectKey key)
    {
        super(key);
    }
}
