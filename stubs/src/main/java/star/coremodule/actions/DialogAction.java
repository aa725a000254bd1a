/* Stand-in for the host: shows createDialog() for the selected node. */
package star.coremodule.actions;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.NodeAction;

import star.base.neo.ui.NamedObjectNode;
import star.coremodule.ui.BasicDialog;
import star.locale.annotation.StarAction;

public abstract class DialogAction extends NodeAction
{
    private Node[] _nodes;

    protected abstract BasicDialog createDialog();

    /**
     * The selected node of the given class.
     */
    protected Object lookupObject(Class<?> type)
    {
        for (Node node : _nodes)
        {
            if (type.isInstance(node))
            {
                return node;
            }
        }
        return null;
    }

    @Override
    protected void performAction(Node[] nodes)
    {
        _nodes = nodes;
        createDialog().show(((NamedObjectNode) nodes[0]).getSimulationProcessObject());
    }

    @Override
    protected boolean enable(Node[] nodes)
    {
        return nodes.length == 1;
    }

    @Override
    protected boolean asynchronous()
    {
        return false;
    }

    @Override
    public String getName()
    {
        return getClass().getAnnotation(StarAction.class).display();
    }

    @Override
    public HelpCtx getHelpCtx()
    {
        return HelpCtx.DEFAULT_HELP;
    }
}
