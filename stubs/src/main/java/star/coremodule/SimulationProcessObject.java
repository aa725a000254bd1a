/* Stand-in for the host: the running simulation and its tree window. */
package star.coremodule;

import java.beans.PropertyVetoException;

import org.openide.explorer.ExplorerManager;
import org.openide.explorer.view.TreeView;
import org.openide.nodes.Node;

import star.common.Simulation;

public class SimulationProcessObject
{
    private final Simulation _simulation;
    private final ExplorerManager _explorerManager = new ExplorerManager();
    private TreeView _treeView;

    public SimulationProcessObject(Simulation simulation)
    {
        _simulation = simulation;
        simulation.setSimulationProcessObject(this);
    }

    public Simulation getSimulation()
    {
        return _simulation;
    }

    public ExplorerManager getExplorerManager()
    {
        return _explorerManager;
    }

    public void setTreeView(TreeView treeView)
    {
        _treeView = treeView;
    }

    /**
     * Selects the node in the tree window and, when the window is open, expands it there.
     */
    public void selectAndExpandNode(Node node)
    {
        try
        {
            _explorerManager.setSelectedNodes(new Node[] {node});
        }
        catch (PropertyVetoException e)
        {
            throw new IllegalStateException(e);
        }
        if (_treeView != null)
        {
            _treeView.expandNode(node);
        }
    }
}
