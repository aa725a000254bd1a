/*
 * Action class labelled for creating a new thermal network; all of its behaviour comes from
 * NewObjectAction.
 */
package star.thermalnetwork.ui;

import star.coremodule.actions.NewObjectAction;
import star.locale.annotation.StarAction;

@StarAction(display="New Thermal Network ")
public class NewThermalNetworkAction extends NewObjectAction {}
