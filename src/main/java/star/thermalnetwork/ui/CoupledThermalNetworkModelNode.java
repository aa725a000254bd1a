package star.thermalnetwork.ui;

import java.beans.IntrospectionException;

import star.common.ui.ModelNode;
import star.thermalnetwork.CoupledThermalNetworkModel;

/**
 * Class corresponding to the graph tree node that represents a Coupled thermal
 * network model object.
 *
 */
public class CoupledThermalNetworkModelNode extends ModelNode
{
    /*
     * Class attributes.
     */

    CoupledThermalNetworkModel _model;

    /*
     * Constructor.
     */

    /**
     * Create a node for the given network model object.
     *
     * @param aModel The thermal network model to create a node for.
     * @throws IntrospectionException When the node cannot be created.
     */
    public CoupledThermalNetworkModelNode(
                                          CoupledThermalNetworkModel aModel
                                         )
    throws IntrospectionException
    {
        // The same model fills both ModelNode constructor arguments.
        super(aModel, aModel);
        // A typed reference is kept so the getter needs no cast.
        _model = aModel;
    }

    /**
     * Return the node objet.
     *
     * @return The CoupledThermalNetworkModel object of this node.
     */
    public CoupledThermalNetworkModel getCoupledThermalNetworkModel()
    {
        return _model;
    }

    /**
     * Returns whether the thermal network model contain at least one element
     * inside or not.
     *
     * @return Boolean: {@code true} when the coupled thermal network model
     *          object has no element inside, {@code false}
     *          when it contains at least one element.
     */
    public boolean isEmpty()
    {
        // Always false, so this node is never reported as empty.
        return false;
    }

    /**
     * Hints to the render that the node should always be auto expanded.
     *
     * @return Boolean: whether the node should always be automatically
     *         expanded by renderers.
     */
    public boolean autoExpand()
    {
        // Unconditionally true, so renderers always expand this node automatically.
        return true;
    }
}
