/* Stand-in for the host: a vector of integers held by an object. */
package star.base.neo;

import java.util.Vector;

public class IntVector extends Vector<Integer> {}
