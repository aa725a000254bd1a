/* Stand-in for the host: an object that holds objects of one kind, shown as its children. */
package star.base.neo;

import java.util.Collection;
import java.util.Vector;

public class ClientServerObjectManager<T extends ClientServerObject> extends ClientServerObject
{
    private final Vector<T> _objects = new Vector<T>();

    public ClientServerObjectManager(ClientServerObjectKey key)
    {
        super(key);
    }

    public Vector<T> getObjects()
    {
        return new Vector<T>(_objects);
    }

    public T getObject(String name)
    {
        for (T object : _objects)
        {
            if (object.getPresentationName().equals(name))
            {
                return object;
            }
        }
        return null;
    }

    public void add(T object)
    {
        object._parent = this;
        _objects.add(object);
    }

    public void remove(T object)
    {
        _objects.remove(object);
    }

    @Override
    public Collection<Object> getChildren()
    {
        return new Vector<Object>(_objects);
    }
}
