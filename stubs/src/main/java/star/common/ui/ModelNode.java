/* Stand-in for the host: the tree node of a physics model. */
package star.common.ui;

import java.beans.IntrospectionException;

import star.base.neo.ClientServerObject;
import star.base.neo.ui.NamedObjectNode;

public class ModelNode extends NamedObjectNode
{
    public ModelNode(Object bean, ClientServerObject model) throws IntrospectionException
    {
        super(bean, model);
    }
}
