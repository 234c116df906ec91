// Stand-in for the lock pattern generator's view (in.shick.lockpatterngenerator.LockPatternView):
// a square grid of nodes on which the user draws a pattern by touch. In practice mode the drawn
// pattern is checked against the given one; otherwise the given pattern is shown.
package in.shick.lockpatterngenerator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import in.shick.lockpatterngenerator.external.Point;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View
{
  /** When true, a drawn pattern that matches is shown in green, one that does not in red. */
  public boolean a_3 = true;
  /** When true, the path being drawn is shown. */
  public boolean v = true;
  /** Set when, in practice mode, the drawn pattern equals the given one. */
  public boolean patternMatched = false;

  private int gridLength = 3;
  private List pattern = new ArrayList();
  private final List drawnPattern = new ArrayList();
  private boolean practiceMode = false;
  private boolean finished = false;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public LockPatternView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public void setGridLength(int length)
  {
    gridLength = length;
    invalidate();
  }

  /** The pattern to practise against, a list of Point. */
  public void setPattern(List points)
  {
    pattern = points;
    invalidate();
  }

  public void setPracticeMode(boolean mode)
  {
    practiceMode = mode;
    drawnPattern.clear();
    patternMatched = false;
    invalidate();
  }

  /** The pattern the user drew last, a list of Point. */
  public List getDrawnPattern()
  {
    return new ArrayList(drawnPattern);
  }

  /** Clears the drawn pattern so the user can draw again. */
  public void clearDrawnPattern()
  {
    drawnPattern.clear();
    finished = false;
    invalidate();
  }

  private float cellSize()
  {
    return Math.min(getWidth(), getHeight()) / (float) gridLength;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
    setMeasuredDimension(side, side);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    if (!practiceMode)
      return false;
    switch (event.getActionMasked())
    {
      case MotionEvent.ACTION_DOWN:
        drawnPattern.clear();
        finished = false;
        patternMatched = false;
        addNodeAt(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_MOVE:
        for (int h = 0; h < event.getHistorySize(); h++)
          addNodeAt(event.getHistoricalX(h), event.getHistoricalY(h));
        addNodeAt(event.getX(), event.getY());
        break;
      case MotionEvent.ACTION_UP:
        addNodeAt(event.getX(), event.getY());
        finished = true;
        patternMatched = !pattern.isEmpty() && drawnPattern.equals(pattern);
        break;
    }
    invalidate();
    return true;
  }

  // Adds the node under (x, y), if the touch is near its centre and it is not drawn yet.
  private void addNodeAt(float x, float y)
  {
    float cell = cellSize();
    if (cell <= 0)
      return;
    int column = (int) (x / cell);
    int row = (int) (y / cell);
    if (column < 0 || row < 0 || column >= gridLength || row >= gridLength)
      return;
    float dx = x - (column + 0.5f) * cell;
    float dy = y - (row + 0.5f) * cell;
    Point node = new Point(column, row);
    if (dx * dx + dy * dy <= cell * cell / 9 && !drawnPattern.contains(node))
      drawnPattern.add(node);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    float cell = cellSize();
    List shown = practiceMode ? drawnPattern : pattern;
    int color = Color.rgb(7, 94, 84);
    if (practiceMode && finished && a_3)
      color = patternMatched ? Color.rgb(52, 128, 23) : Color.RED;
    paint.setStrokeWidth(cell / 12);
    for (int column = 0; column < gridLength; column++)
      for (int row = 0; row < gridLength; row++)
      {
        boolean drawn = (v || !practiceMode) && shown.contains(new Point(column, row));
        paint.setColor(drawn ? color : Color.GRAY);
        canvas.drawCircle((column + 0.5f) * cell, (row + 0.5f) * cell, cell / (drawn ? 6 : 10), paint);
      }
    if (!v && practiceMode)
      return;
    paint.setColor(color);
    for (int n = 1; n < shown.size(); n++)
    {
      Point from = (Point) shown.get(n - 1);
      Point to = (Point) shown.get(n);
      canvas.drawLine((from.a + 0.5f) * cell, (from.b + 0.5f) * cell, (to.a + 0.5f) * cell, (to.b + 0.5f) * cell, paint);
    }
  }
}
