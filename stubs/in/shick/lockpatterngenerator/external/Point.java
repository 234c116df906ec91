// Stand-in for the lock pattern generator's node (in.shick.lockpatterngenerator.external.Point):
// column a and row b.
package in.shick.lockpatterngenerator.external;

public class Point
{
  public int a;
  public int b;

  public Point(int a, int b)
  {
    this.a = a;
    this.b = b;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof Point && ((Point) other).a == a && ((Point) other).b == b;
  }

  @Override
  public int hashCode()
  {
    return 31 * a + b;
  }
}
