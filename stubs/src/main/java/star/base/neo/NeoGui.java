/* Stand-in for the host: the helpers that lay out its panels, in plain Swing. */
package star.base.neo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class NeoGui
{
    /**
     * The label of a component; the caller lays the component out beside it.
     */
    public static JLabel createLabeledComponent(String label, Component component)
    {
        JLabel result = new JLabel(label);
        result.setLabelFor(component);
        return result;
    }

    /**
     * A panel with one row per list, each component of a row in its own column.
     */
    public static JPanel createGroupLayoutPanel(List<List<? extends Component>> rows)
    {
        JPanel panel = new JPanel();
        GroupLayout layout = new GroupLayout(panel);
        panel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        List<GroupLayout.ParallelGroup> columns = new ArrayList<GroupLayout.ParallelGroup>();
        GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        for (List<? extends Component> row : rows)
        {
            GroupLayout.ParallelGroup line = layout.createParallelGroup(GroupLayout.Alignment.BASELINE);
            for (int i = 0; i < row.size(); i++)
            {
                if (i == columns.size())
                {
                    columns.add(layout.createParallelGroup());
                    horizontal.addGroup(columns.get(i));
                }
                columns.get(i).addComponent(row.get(i));
                line.addComponent(row.get(i));
            }
            vertical.addGroup(line);
        }
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(vertical);
        return panel;
    }

    public static void setVerticalLayout(JPanel panel)
    {
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    }

    public static JPanel createBorderPanel()
    {
        return new JPanel(new BorderLayout());
    }

    public static Border createSpacedBorder(int gap)
    {
        return BorderFactory.createEmptyBorder(gap, gap, gap, gap);
    }

    public static JPanel createVerticalPanel()
    {
        JPanel panel = new JPanel();
        setVerticalLayout(panel);
        return panel;
    }
}
