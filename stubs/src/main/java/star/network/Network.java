/* Stand-in for the host: the base of a network. */
package star.network;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Network extends ClientServerObject
{
    public Network(ClientServerObjectKey key)
    {
        super(key);
    }
}
