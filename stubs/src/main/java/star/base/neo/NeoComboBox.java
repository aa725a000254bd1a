/* Stand-in for the host: the combo box of its dialogs. */
package star.base.neo;

import javax.swing.JComboBox;

public class NeoComboBox extends JComboBox<Object> {}
