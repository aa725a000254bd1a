/* Stand-in for the host: the tree node of a host object, a BeanNode over it. Its children follow
 * the host's naming rule and are made again whenever the object's changed observable notifies. */
package star.base.neo.ui;

import java.beans.IntrospectionException;

import javax.swing.Action;

import org.openide.nodes.BeanNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectManager;
import star.common.Simulation;
import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarBean;

public class NamedObjectNode extends BeanNode<Object>
{
    private final ClientServerObject _object;

    public NamedObjectNode(Object bean, ClientServerObject object) throws IntrospectionException
    {
        super(bean, object.getChildren().isEmpty() && !(object instanceof ClientServerObjectManager)
                    ? Children.LEAF : new ObjectChildren(object));
        _object = object;
        object.getChangedObservable().addObserver((observable, arg) -> refresh());
    }

    /**
     * The node of an object of class p.X is a p.ui.XNode when that class exists, else a plain node.
     */
    public static Node createNode(ClientServerObject object)
    {
        Class<?> type = object.getClass();
        try
        {
            try
            {
                Class<?> nodeClass = Class.forName(type.getPackageName() + ".ui." + type.getSimpleName() + "Node");
                return (Node) nodeClass.getConstructor(type).newInstance(object);
            }
            catch (ClassNotFoundException e)
            {
                return new NamedObjectNode(object, object);
            }
        }
        catch (ReflectiveOperationException | IntrospectionException e)
        {
            throw new IllegalStateException(type.getName(), e);
        }
    }

    private void refresh()
    {
        if (getChildren() instanceof ObjectChildren)
        {
            getChildrenNodes().update();
        }
    }

    @Override
    public String getDisplayName()
    {
        return _object.getPresentationName();
    }

    @Override
    public String getName()
    {
        return _object.getPresentationName();
    }

    @Override
    public String getShortDescription()
    {
        StarBean bean = _object.getClass().getAnnotation(StarBean.class);
        return bean != null ? bean.hint() : getDisplayName();
    }

    @Override
    public boolean canRename()
    {
        return true;
    }

    @Override
    public void setName(String name)
    {
        _object.setPresentationName(name);
        super.setName(name);
        fireDisplayNameChange(null, name);
    }

    @Override
    public Action[] getActions(boolean context)
    {
        SystemAction[] actions = createActions();
        return actions != null ? actions : new Action[0];
    }

    public boolean isEmpty()
    {
        return _object.getChildren().isEmpty();
    }

    public boolean autoExpand()
    {
        return false;
    }

    public ObjectChildren getChildrenNodes()
    {
        return (ObjectChildren) getChildren();
    }

    public SimulationProcessObject getSimulationProcessObject()
    {
        return ((Simulation) _object.getRoot()).getSimulationProcessObject();
    }

    public SimulationProcessObject getSimulationView()
    {
        return getSimulationProcessObject();
    }

    /**
     * The nodes of what the object's getChildren() gives.
     */
    public static class ObjectChildren extends Children.Keys<Object>
    {
        private final ClientServerObject _object;

        ObjectChildren(ClientServerObject object)
        {
            _object = object;
        }

        @Override
        protected void addNotify()
        {
            setKeys(_object.getChildren());
        }

        @Override
        protected Node[] createNodes(Object key)
        {
            return new Node[] {createNode((ClientServerObject) key)};
        }

        void update()
        {
            setKeys(_object.getChildren());
            for (Node node : getNodes())
            {
                ((NamedObjectNode) node).refresh();
            }
        }

        public Node getNode(Object object)
        {
            for (Node node : getNodes())
            {
                if (((NamedObjectNode) node)._object == object)
                {
                    return node;
                }
            }
            return null;
        }
    }
}
