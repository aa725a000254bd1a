/* Stand-in for the host: a vector of doubles held by an object. */
package star.base.neo;

import java.util.Vector;

public class DoubleVector extends Vector<Double> {}
