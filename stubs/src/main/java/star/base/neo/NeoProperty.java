/* Stand-in for the host: the arguments of a command and the reply of the server stand-in. */
package star.base.neo;

import java.util.HashMap;

public class NeoProperty extends HashMap<String, Object>
{
    /**
     * The key of the object that the entry name names by its id.
     */
    public ClientServerObjectKey getObjectKey(String name, ObjectRegistry registry)
    {
        return registry.getKey((Integer) get(name));
    }
}
