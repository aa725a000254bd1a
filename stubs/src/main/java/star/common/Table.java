/* Stand-in for the host: a table of numbers read from a CSV file with a header row, named after
 * the file. */
package star.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Table extends ClientServerObject
{
    private final List<double[]> _rows = new ArrayList<double[]>();

    public Table(ClientServerObjectKey key)
    {
        super(key);
    }

    public void read(Path file) throws IOException
    {
        setPresentationName(file.getFileName().toString().replaceFirst("\\.[^.]*$", ""));
        List<String> lines = Files.readAllLines(file);
        for (String line : lines.subList(1, lines.size()))
        {
            if (!line.isBlank())
            {
                _rows.add(Arrays.stream(line.split(",")).mapToDouble(s -> Double.parseDouble(s.trim())).toArray());
            }
        }
    }

    public List<double[]> getRows()
    {
        return _rows;
    }
}
