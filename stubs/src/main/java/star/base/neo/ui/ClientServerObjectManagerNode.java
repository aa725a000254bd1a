/* Stand-in for the host: the tree node of a manager, whose children are the manager's objects. */
package star.base.neo.ui;

import java.beans.IntrospectionException;

import star.base.neo.ClientServerObjectManager;

public class ClientServerObjectManagerNode extends NamedObjectNode
{
    public ClientServerObjectManagerNode(ClientServerObjectManager<?> manager) throws IntrospectionException
    {
        super(manager, manager);
    }
}
