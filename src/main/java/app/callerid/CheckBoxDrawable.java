/*
 * Draws an animated square check box for Android: a bordered square that fills with the tint
 * colour and then draws a check mark when checked, and runs the steps in reverse when unchecked.
 * State changes reach onStateChange, which picks the tint colour for the new state and, unless
 * animation is turned off, calls start(). start() schedules a runnable that advances progress
 * about every 16 ms until it reaches 1, and draw() uses the checked flag, the running flag and
 * progress to choose a phase. A nested Builder holds the sizes and colours and constructs the
 * drawable.
 */
package app.callerid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.FloatMath;

import com.calldorado.android.XMLAttributes;

public final class CheckBoxDrawable extends Drawable
  implements Animatable
{
  // Check mark vertices (x0, y0, x1, y1, x2, y2) as fractions of the inner box size
  private static final float[] curveStops = { 0.0F, 0.473F, 0.367F, 0.839F, 1.0F, 0.207F };
  /**
   * Corner radius of the box outline, in pixels, used for every rounded rectangle drawn.
   */
  private int cornerRadius;
  private int currentColor;
  /**
   * Animation length in milliseconds; progress is elapsed uptime divided by this value.
   */
  private int duration;
  /**
   * Last fraction buildCheckPath built its path for; -1 lies outside the 0 to 1 range of real
   * fractions, so the next call always rebuilds.
   */
  private float lastFraction = -1.0F;
  private int checkmarkColor;
  private boolean checked = false;
  private RectF bounds;
  private Path checkPath;
  private boolean animateOnChange = true;
  /**
   * The width and height fields are only reported as the intrinsic and minimum size; the drawn
   * square uses size and is centred in the actual bounds.
   */
  private int height;
  private int size;
  private boolean suppressAnimation = false;
  private Paint paint;
  private int width;
  /**
   * Animation position from 0 to 1, written by animationTask and start() and read by draw().
   */
  private float progress;
  /**
   * Set to true inside the scheduleSelf override and cleared when progress reaches 1 or in stop().
   */
  private boolean running = false;
  private long startTime;
  private int strokeWidth;
  /**
   * Colour the fill blends from during an animation; onStateChange keeps it equal to currentColor
   * whenever no animation is running.
   */
  private int previousColor;
  private ColorStateList tint;
  private final Runnable animationTask = new Runnable()
  {
    public void run()
    {
      // Math.min clamps late frames so progress lands exactly on 1; with duration 200, a frame 50
      // ms after start gives 0.25.
      progress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - startTime) / duration);
      if (progress == 1.0F) {
        running = false;
      }
      // Rescheduling goes through the scheduleSelf override, which sets running back to true, so
      // the loop ends only on the frame where progress reached 1.
      if (isRunning()) {
        scheduleSelf(animationTask, 16L + SystemClock.uptimeMillis());
      }
      invalidateSelf();
    }
  };

  private CheckBoxDrawable(int width, int height, int size, int cornerRadius, int strokeWidth, ColorStateList tint, int checkmarkColor, int duration)
  {
    ReportingLogger.log("CheckBoxDrawable", "entering constructor");
    this.width = width;
    this.height = height;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.strokeWidth = strokeWidth;
    this.tint = tint;
    this.checkmarkColor = checkmarkColor;
    this.duration = duration;
    this.paint = new Paint();
    this.paint.setAntiAlias(true);

    this.bounds = new RectF();
    this.checkPath = new Path();
  }

  public void setSuppressAnimation(boolean suppressAnimation)
  {
    this.suppressAnimation = suppressAnimation;
  }

  public void setAnimateOnStateChange(boolean animateOnChange)
  {
    this.animateOnChange = animateOnChange;
  }

  public int getIntrinsicWidth()
  {
    return this.width;
  }

  public int getIntrinsicHeight()
  {
    return this.height;
  }

  public int getMinimumWidth()
  {
    return this.width;
  }

  public int getMinimumHeight()
  {
    return this.height;
  }

  public boolean isStateful()
  {
    return true;
  }

  protected void onBoundsChange(Rect rect)
  {
    // The box is a size by size square centred on the given rect; a 64 by 64 rect at the origin
    // with size 32 gives a box from 16 to 48 on both axes.
    this.bounds.set(rect.exactCenterX() - this.size / 2, rect.exactCenterY() - this.size / 2, rect.exactCenterX() + this.size / 2, rect.exactCenterY() + this.size / 2);
    // The check path was built for the old bounds
    this.lastFraction = -1.0F;
  }

  /**
   * Checked and running: fill for the first 40% of progress, then the check mark for the rest.
   * Unchecked and running: erase the mark for 60%, then shrink the fill. When idle, a checked box
   * is filled with a full mark and an unchecked box is only an outline.
   */
  public void draw(Canvas canvas)
  {
    float top;
    float fraction;
    if (this.checked)
    {
      // The check mark is scaled to the square inside the border; size 32 and stroke 4 give a 24
      // pixel area starting 4 pixels in from the box corner.
      int innerSize = this.size - this.strokeWidth * 2;
      float left = this.bounds.left + this.strokeWidth;
      top = this.bounds.top + this.strokeWidth;
      float inset;
      float fillWidth;
      if (isRunning())
        if (this.progress < 0.4F)
        {
          // First phase: the box fills with color from the border inward
          fraction = this.progress / 0.4F;
          // The fill is a stroke centred on the rect edge, so the inset is half the border plus
          // half the fill; size 32, stroke 4 and fraction = 1 give a 14 wide fill at inset 8.5,
          // reaching within half a pixel of the centre, with the 0.5 overlapping the border.
          fillWidth = (this.size - this.strokeWidth) / 2.0F * fraction;
          inset = this.strokeWidth / 2.0F + fillWidth / 2.0F - 0.5F;
          this.paint.setColor(ColorBlender.blendColors(this.previousColor, this.currentColor, fraction));
          this.paint.setStrokeWidth(fillWidth);
          this.paint.setStyle(Paint.Style.STROKE);
          canvas.drawRect(this.bounds.left + inset, this.bounds.top + inset, this.bounds.right - inset, this.bounds.bottom - inset, this.paint);
          this.paint.setStrokeWidth(this.strokeWidth);
          canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        }
        else
        {
          // Second phase: the check mark is drawn in
          fraction = (this.progress - 0.4F) / 0.6F;
          this.paint.setColor(this.currentColor);
          this.paint.setStrokeWidth(this.strokeWidth);
          this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
          canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
          this.paint.setStyle(Paint.Style.STROKE);
          this.paint.setStrokeJoin(Paint.Join.MITER);
          this.paint.setStrokeCap(Paint.Cap.BUTT);
          this.paint.setColor(this.checkmarkColor);
          canvas.drawPath(buildCheckPath(this.checkPath, left, top, innerSize, fraction, true), this.paint);
        }
      else
      {
        this.paint.setColor(this.currentColor);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setColor(this.checkmarkColor);
        canvas.drawPath(buildCheckPath(this.checkPath, left, top, innerSize, 1.0F, true), this.paint);
      }
    }
    else if (isRunning())
    {
      float inset;
      if (this.progress < 0.6F)
      {
        // First phase: the check mark is erased
        int innerSize = this.size - this.strokeWidth * 2;
        float left = this.bounds.left + this.strokeWidth;
        top = this.bounds.top + this.strokeWidth;
        fraction = this.progress / 0.6F;
        this.paint.setColor(this.previousColor);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setColor(this.checkmarkColor);
        canvas.drawPath(buildCheckPath(this.checkPath, left, top, innerSize, fraction, false), this.paint);
      }
      else
      {
        // Second phase: the fill shrinks back to the border
        fraction = (this.progress + 0.4F - 1.0F) / 0.4F;
        float fillWidth = (this.size - this.strokeWidth) / 2.0F * (1.0F - fraction);
        inset = this.strokeWidth / 2.0F + fillWidth / 2.0F - 0.5F;
        this.paint.setColor(ColorBlender.blendColors(this.previousColor, this.currentColor, fraction));
        this.paint.setStrokeWidth(fillWidth);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(this.bounds.left + inset, this.bounds.top + inset, this.bounds.right - inset, this.bounds.bottom - inset, this.paint);
        this.paint.setStrokeWidth(this.strokeWidth);
        canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
      }
    }
    else
    {
      // Idle unchecked state: only the outline, drawn in the colour the tint gives for the current
      // state.
      this.paint.setColor(this.currentColor);
      this.paint.setStrokeWidth(this.strokeWidth);
      this.paint.setStyle(Paint.Style.STROKE);
      canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
    }
  }

  /**
   * Builds the mark as two straight strokes, start to corner then corner to tip, and splits
   * fraction between them by length. When checking, fraction grows the mark from the start point.
   * When erasing, fraction 0 is the full mark and 1 is nothing, removed from the start end toward
   * the tip.
   */
  private Path buildCheckPath(Path path, float left, float top, float boxSize, float fraction, boolean checking)
  {
    float startX = curveStops[0] * boxSize + left;
    float startY = curveStops[1] * boxSize + top;
    float cornerX = curveStops[2] * boxSize + left;
    float cornerY = curveStops[3] * boxSize + top;
    float tipX = curveStops[4] * boxSize + left;
    float tipY = curveStops[5] * boxSize + top;
    // The path is rebuilt only when the fraction differs from the previous call or the bounds
    // changed; otherwise the last built path is returned unchanged.
    if (this.lastFraction != fraction)
    {
      this.lastFraction = fraction;
      float firstStrokeLength = FloatMath.sqrt((float)(Math.pow(startX - cornerX, 2.0D) + Math.pow(startY - cornerY, 2.0D)));
      float checkLength = FloatMath.sqrt((float)(Math.pow(cornerX - tipX, 2.0D) + Math.pow(cornerY - tipY, 2.0D))) + firstStrokeLength;
      // Share of the animation spent on the first stroke of the check mark
      float firstStrokeShare = firstStrokeLength / checkLength;
      path.reset();
      if (checking)
      {
        path.moveTo(startX, startY);
        if (fraction < firstStrokeShare)
        {
          float strokeFraction = fraction / firstStrokeShare;
          // Moves the end point from the start point toward the corner as strokeFraction goes from
          // 0 to 1.
          path.lineTo(strokeFraction * cornerX + (1.0F - strokeFraction) * startX, strokeFraction * cornerY + (1.0F - strokeFraction) * startY);
        }
        else
        {
          float strokeFraction = (fraction - firstStrokeShare) / (1.0F - firstStrokeShare);
          path.lineTo(cornerX, cornerY);
          path.lineTo(strokeFraction * tipX + (1.0F - strokeFraction) * cornerX, strokeFraction * tipY + (1.0F - strokeFraction) * cornerY);
        }
      }
      else
      {
        path.moveTo(tipX, tipY);
        if (fraction < firstStrokeShare)
        {
          // Here strokeFraction moves the free end from the start point toward the corner, so the
          // first stroke shortens while the second stays whole.
          float strokeFraction = fraction / firstStrokeShare;
          path.lineTo(cornerX, cornerY);
          path.lineTo(strokeFraction * cornerX + (1.0F - strokeFraction) * startX, strokeFraction * cornerY + (1.0F - strokeFraction) * startY);
        }
        else
        {
          float strokeFraction = (fraction - firstStrokeShare) / (1.0F - firstStrokeShare);
          // The path now starts at the tip and ends between corner and tip; at fraction 1 both
          // ends are the tip and nothing is drawn.
          path.lineTo(strokeFraction * tipX + (1.0F - strokeFraction) * cornerX, strokeFraction * tipY + (1.0F - strokeFraction) * cornerY);
        }
      }
    }
    return path;
  }

  /**
   * Called by the framework because isStateful returns true. Returns true if the checked flag or
   * the colour changed, so the caller knows to redraw.
   */
  protected boolean onStateChange(int[] state)
  {
    boolean nowChecked = CheckedStateMatcher.isChecked(state);
    int color = this.tint.getColorForState(state, this.currentColor);
    boolean changed = false;
    if (this.checked != nowChecked)
    {
      this.checked = nowChecked;
      if ((!this.suppressAnimation) && (this.animateOnChange)) {
        // start() runs before the colour comparison below and sets running through scheduleSelf,
        // so the colour branch sees a running animation and keeps the old colour as the blend
        // source.
        start();
      }
      changed = true;
    }
    if (this.currentColor != color)
    {
      // While animating, the old colour becomes the blend start; otherwise both colours match and
      // no blend shows.
      this.previousColor = (isRunning() ? this.currentColor : color);
      this.currentColor = color;
      changed = true;
    }
    else if (!isRunning())
    {
      this.previousColor = color;
    }
    return changed;
  }

  public void setAlpha(int alpha)
  {
    this.paint.setAlpha(alpha);
  }

  public void setColorFilter(ColorFilter colorFilter)
  {
    this.paint.setColorFilter(colorFilter);
  }

  public int getOpacity()
  {
    // Reported as translucent because the area outside the box and inside the unchecked outline is
    // left transparent.
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * Restarting mid-animation resets progress to 0, so the new animation always begins at its first
   * phase.
   */
  public void start()
  {
    this.startTime = SystemClock.uptimeMillis();
    this.progress = 0.0F;
    scheduleSelf(this.animationTask, 16L + SystemClock.uptimeMillis());
    invalidateSelf();
  }

  public void stop()
  {
    this.running = false;
    // Removes the pending frame so the runnable cannot set running again; the next draw shows the
    // static state.
    unscheduleSelf(this.animationTask);
    invalidateSelf();
  }

  public boolean isRunning()
  {
    return this.running;
  }

  public void scheduleSelf(Runnable what, long when)
  {
    // Setting running here instead of in start() means every frame the runnable schedules also
    // keeps running set.
    this.running = true;
    super.scheduleSelf(what, when);
  }

  public static final class Builder
  {
    /**
     * Defaults: 64 by 64 intrinsic size, a 32 pixel box with a 4 pixel border, 2 pixel corners,
     * white mark and a 200 ms animation.
     */
    private int width = 64;
    private int height = 64;
    private int strokeWidth = 4;
    private int checkmarkColor = Color.WHITE;
    private int cornerRadius = 2;
    private int size = 32;
    private int duration = 200;
    private ColorStateList tint;

    public Builder()
    {
    }

    private Builder(Context context, byte unused)
    {
      if (this.tint == null)
      {
        // Unchecked and checked states
        int[][] states = new int[2][1];
        // The negative attribute id matches states where checked is absent; ColorStateList takes
        // the first matching entry, so the unchecked colour comes first.
        states[0] = new int[] { -android.R.attr.state_checked };
        states[1] = new int[] { android.R.attr.state_checked };
        int[] colors = new int[2];
        // Both tint colours come from XMLAttributes for this context.
        colors[0] = XMLAttributes.getInstance(context).getUncheckedColor();
        colors[1] = XMLAttributes.getInstance(context).getCheckedColor();
        this.tint = new ColorStateList(states, colors);
      }
    }

    public Builder(Context context)
    {
      this(context, (byte)0);
    }

    public CheckBoxDrawable build()
    {
      if (this.tint == null) {
        // Without a tint, both checked and unchecked states draw in black.
        this.tint = ColorStateList.valueOf(Color.BLACK);
      }
      return new CheckBoxDrawable(this.width, this.height, this.size, this.cornerRadius, this.strokeWidth, this.tint, this.checkmarkColor, this.duration);
    }

    public Builder setWidth(int width)
    {
      this.width = width;
      return this;
    }

    public Builder setHeight(int height)
    {
      this.height = height;
      return this;
    }

    public Builder setStrokeWidth(int strokeWidth)
    {
      this.strokeWidth = strokeWidth;
      return this;
    }

    public Builder setCheckmarkColor(int checkmarkColor)
    {
      this.checkmarkColor = checkmarkColor;
      return this;
    }

    public Builder setSize(int size)
    {
      this.size = size;
      return this;
    }
  }
}
