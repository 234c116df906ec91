// Stand-in for the lock pattern generator's settings (shrunk name in.shick.lockpatterngenerator.i).
package in.shick.lockpatterngenerator;

public class i
{
  public int gridLength;
  public int minNodes;

  /** Sets the number of nodes on a side of the grid. */
  public void c(int length)
  {
    gridLength = length;
  }

  /** Sets the fewest nodes a generated pattern has. */
  public void b(int nodes)
  {
    minNodes = nodes;
  }
}
