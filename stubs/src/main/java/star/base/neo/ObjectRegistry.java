/* Stand-in for the host: makes the objects of a simulation with their keys and resolves the keys
 * that a reply of the server stand-in names. */
package star.base.neo;

import java.util.HashMap;
import java.util.Map;

public class ObjectRegistry
{
    private final Map<Integer, ClientServerObjectKey> _keys = new HashMap<Integer, ClientServerObjectKey>();
    final Server _server = new Server(this);

    public <T extends ClientServerObject> T make(Class<T> type)
    {
        ClientServerObjectKey key = new ClientServerObjectKey(this, _keys.size() + 1);
        _keys.put(key.getId(), key);
        try
        {
            return type.getConstructor(ClientServerObjectKey.class).newInstance(key);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    public ClientServerObjectKey getKey(int id)
    {
        return _keys.get(id);
    }
}
