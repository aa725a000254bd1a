/* Stand-in for the host: the base of a simulation's physics models. */
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PhysicsModel extends ClientServerObject
{
    public PhysicsModel(ClientServerObjectKey key)
    {
        super(key);
    }
}
