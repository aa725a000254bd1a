/* Stand-in for the host: the key by which the registry knows an object. */
package star.base.neo;

public class ClientServerObjectKey
{
    private final ObjectRegistry _registry;
    private final int _id;
    ClientServerObject _object;

    ClientServerObjectKey(ObjectRegistry registry, int id)
    {
        _registry = registry;
        _id = id;
    }

    public ObjectRegistry getRegistry()
    {
        return _registry;
    }

    public int getId()
    {
        return _id;
    }

    public ClientServerObject getObject()
    {
        return _object;
    }
}
