/* Stand-in for the host: the base of every host object, with its sub-objects, properties,
 * changed observable, journal and the commands it hands to the server stand-in. */
package star.base.neo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.StringJoiner;
import java.util.Vector;

import star.locale.annotation.StarBean;

public class ClientServerObject implements NeoJournableArgument
{
    private final ClientServerObjectKey _key;
    ClientServerObject _parent;
    private String _presentationName;
    private final Map<String, ClientServerObject> _subObjects = new LinkedHashMap<String, ClientServerObject>();
    private final Map<String, Object> _properties = new HashMap<String, Object>();
    private final List<PropertyChangeListener> _listeners = new ArrayList<PropertyChangeListener>();
    private final Observable _changed = new Observable()
    {
        @Override
        public void notifyObservers(Object arg)
        {
            // Unlike java.util.Observable, which notifies only after setChanged has been called,
            // this one marks itself changed first, so every notifyObservers call reaches the
            // observers.
            setChanged();
            super.notifyObservers(arg);
        }
    };

    public ClientServerObject(ClientServerObjectKey key)
    {
        _key = key;
        key._object = this;
    }

    public ClientServerObjectKey getKey()
    {
        return _key;
    }

    public ObjectRegistry getObjectRegistry()
    {
        return _key.getRegistry();
    }

    public ClientServerObject getParent()
    {
        return _parent;
    }

    public ClientServerObject getRoot()
    {
        return _parent == null ? this : _parent.getRoot();
    }

    public void addClientServerObject(String name, ClientServerObject child)
    {
        child._parent = this;
        _subObjects.put(name, child);
    }

    public ClientServerObject getClientServerObject(String name)
    {
        return _subObjects.get(name);
    }

    protected Collection<ClientServerObject> getClientServerObjects()
    {
        return _subObjects.values();
    }

    /**
     * The name shown for the object: by default the display text of its class's @StarBean.
     */
    public String getPresentationName()
    {
        if (_presentationName != null)
        {
            return _presentationName;
        }
        StarBean bean = getClass().getAnnotation(StarBean.class);
        return bean != null ? bean.display() : getClass().getSimpleName();
    }

    public void setPresentationName(String name)
    {
        _presentationName = name;
    }

    @Override
    public String toString()
    {
        return getPresentationName();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        _listeners.add(listener);
    }

    public void set(String name, Object value)
    {
        PropertyChangeEvent event = new PropertyChangeEvent(this, name, _properties.put(name, value), value);
        for (PropertyChangeListener listener : new ArrayList<PropertyChangeListener>(_listeners))
        {
            listener.propertyChange(event);
        }
    }

    public DoubleVector getDoubleVector(String name)
    {
        Object value = _properties.get(name);
        return value != null ? (DoubleVector) value : new DoubleVector();
    }

    public IntVector getIntVector(String name)
    {
        Object value = _properties.get(name);
        return value != null ? (IntVector) value : new IntVector();
    }

    /**
     * What the tree shows under the object: nothing for a plain object.
     */
    public Collection<Object> getChildren()
    {
        return new Vector<Object>();
    }

    public Observable getChangedObservable()
    {
        return _changed;
    }

    public NeoProperty execute(String command, NeoProperty args)
    {
        return getObjectRegistry()._server.execute(command, args);
    }

    public String asJournalSymbol()
    {
        return _parent == null ? "simulation" : _parent.journalChild(this);
    }

    /**
     * The journal accessor of a child: a sub-object by its class, any other child by its name.
     */
    public String journalChild(ClientServerObject child)
    {
        if (_subObjects.containsValue(child))
        {
            return asJournalSymbol() + ".get(" + child.getClass().getSimpleName() + ".class)";
        }
        return asJournalSymbol() + ".getObject(\"" + child.getPresentationName() + "\")";
    }

    /**
     * Prints the journal line of a command to standard output.
     */
    public void methodToJournal(String method, NeoJournableArgument[] args)
    {
        StringJoiner line = new StringJoiner(", ", asJournalSymbol() + "." + method + "(", ");");
        for (NeoJournableArgument arg : args)
        {
            line.add(arg.asJournalSymbol());
        }
        System.out.println(line);
    }

    public void methodToJournal(String method, NeoJournableArgument[] args, ClientServerObject created, Class<?> type)
    {
        methodToJournal(method, args);
    }
}
