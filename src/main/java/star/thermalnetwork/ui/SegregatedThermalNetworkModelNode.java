/*
 * Tree node for a segregated thermal network model. It passes the model to ModelNode as both
 * arguments, keeps a typed reference for callers, never reports itself empty and expands
 * automatically.
 */
package star.thermalnetwork.ui;

import java.beans.IntrospectionException;

import star.common.ui.ModelNode;
import star.thermalnetwork.SegregatedThermalNetworkModel;

public class SegregatedThermalNetworkModelNode extends ModelNode {
  SegregatedThermalNetworkModel _model;

  public SegregatedThermalNetworkModelNode(SegregatedThermalNetworkModel aModel) throws IntrospectionException {
    super(aModel, aModel);
    _model = aModel;
  }

  public SegregatedThermalNetworkModel getSegregatedThermalNetworkModel() {
    return _model;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public boolean autoExpand() { return true; }
}
