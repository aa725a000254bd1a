package star.thermalnetwork;

import star.base.neo.ClientServerObjectKey;
import star.locale.annotation.StarBean;

/**
 * The class that represents the segregated thermal network model.
 *
 */
@StarBean(display="Segregated Thermal Network", hint="Segregated Thermal network model")
public class SegregatedThermalNetworkModel extends ThermalNetworkModel
{
    /*
     * Constructor method.
     */

    /**
     * Instantiates a new segregated thermal network model
     *
     * @param key The key of the object.
     */
    public SegregatedThermalNetworkModel(ClientServerObjectKey key)
    {
        // Like the coupled variant, this only names a separate model type; all behaviour is
        // inherited from ThermalNetworkModel.
        super(key);
    }
}
