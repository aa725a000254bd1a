/*
 * Opens the edit dialog for a thermal network: createDialog finds the ThermalNetworkNode through
 * lookupObject and hands that node's network to EditThermalNetworkDialog.
 */
package star.thermalnetwork.ui;

import star.coremodule.actions.DialogAction;
import star.coremodule.ui.BasicDialog;
import star.locale.annotation.StarAction;
import star.thermalnetwork.ThermalNetwork;

/**
 * An Edit item action to call the {@link EditThermalNetworkDialog} dialog.
 *
 */
@StarAction(display = "Edit")
public class EditThermalNetworkAction
                extends DialogAction
{

    protected BasicDialog createDialog()
    {
        // The lookup result is cast to ThermalNetworkNode, so this action expects such a node to
        // be available when it runs.
        ThermalNetwork tn = ((ThermalNetworkNode) lookupObject(ThermalNetworkNode.class)).getThermalNetwork();
        return new EditThermalNetworkDialog(tn);
    }
}
