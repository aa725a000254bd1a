/* Stand-in for the host: a manager of networks. */
package star.network;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class NetworkManager<T extends ClientServerObject> extends ClientServerObjectManager<T>
{
    public NetworkManager(ClientServerObjectKey key)
    {
        super(key);
    }
}
