/*
 * Draws a downward-pointing arrow that fills its bounds, using the inherited paint. The arrow path
 * is rebuilt only when the width or height of the bounds changes.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowIconDrawable extends PaintedDrawable {

  private int cachedWidth = 0, cachedHeight = 0;
  private Path path = new Path();

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int width = bounds.width();
    int height = bounds.height();

    if (cachedWidth != width || cachedHeight != height) {
      // The shaft is 30/225 of the width, so a drawable 225 px wide gets a 30 px shaft.
      int barSize = width * 30 / 225;

      path.reset();
      // With barSize 30, edge is about 21.2 and base about 42.4. These set where the 45-degree
      // sides of the arrowhead meet the shaft.
      float edge = (float) (barSize * Math.sin(Math.PI / 4));
      float base = (float) (barSize / Math.sin(Math.PI / 4));
      // The tip sits at bottom centre and the head's outer corners sit at half height; width / 2
      // uses integer division.
      path.moveTo(width / 2, height);
      path.lineTo(0, height / 2);
      path.lineTo(edge, height / 2 - edge);
      path.lineTo((width / 2 - barSize / 2), height - base - barSize / 2);
      path.lineTo((width / 2 - barSize / 2), 0);
      path.lineTo((width / 2 + barSize / 2), 0);
      path.lineTo((width / 2 + barSize / 2), height - base - barSize / 2);
      path.lineTo(width - edge, height / 2 - edge);
      path.lineTo(width, height / 2);
      path.close();

      cachedWidth = width;
      cachedHeight = height;
    }

    canvas.drawPath(path, paint);
  }
}
