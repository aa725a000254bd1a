package star.thermalnetwork;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

/**
 * The class that represents the coupled thermal netowrk model.
 *
 */
@StarBean(display="Coupled Thermal Network", hint="Coupled Thermal network model")
public class CoupledThermalNetworkModel extends ThermalNetworkModel
{
    /*
     * Constructor method.
     */

    /**
     * Instantiates a new coupled thermal network model
     *
     * @param key The key of the object.
     */
    public CoupledThermalNetworkModel(ClientServerObjectKey key)
    {
        // Adds no state of its own; all behaviour, including the property listener, comes from
        // ThermalNetworkModel.
        super(key);
    }
}
