package app.callerid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.FloatMath;

import com.calldorado.android.XMLAttributes;

/**
 * Square check box that animates between states, with progress going from 0 to 1 over duration
 * milliseconds.
 */
public final class CheckBoxDrawable extends Drawable
  implements Animatable
{
  // Check mark vertices (x0, y0, x1, y1, x2, y2) as fractions of the inner box size
  private static final float[] curveStops = { 0.0F, 0.473F, 0.367F, 0.839F, 1.0F, 0.207F };
  private int cornerRadius;
  private int currentColor;
  private int duration;
  private float lastFraction = -1.0F;
  private int checkmarkColor;
  private boolean checked = false;
  private RectF bounds;
  private Path checkPath;
  private boolean animateOnChange = true;
  private int height;
  private int size;
  private boolean suppressAnimation = false;
  private Paint paint;
  private int width;
  private float progress;
  private boolean running = false;
  private long startTime;
  private int strokeWidth;
  private int previousColor;
  private ColorStateList tint;
  private final Runnable animationTask = new Runnable()
  {
    public void run()
    {
      // Clamped so a late frame ends at exactly 1; with duration 200 and 100 ms elapsed, progress
      // is 0.5.
      progress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - startTime) / duration);
      // Clearing running here skips the reschedule below while the final invalidate still draws
      // the end state.
      if (progress == 1.0F) {
        running = false;
      }
      if (isRunning()) {
        scheduleSelf(animationTask, 16L + SystemClock.uptimeMillis());
      }
      invalidateSelf();
    }
  };

  private CheckBoxDrawable(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, ColorStateList paramColorStateList, int paramInt6, int paramInt7)
  {
    ReportingLogger.log("CheckBoxDrawable", "entering constructor");
    this.width = paramInt1;
    this.height = paramInt2;
    this.size = paramInt3;
    this.cornerRadius = paramInt4;
    this.strokeWidth = paramInt5;
    this.tint = paramColorStateList;
    this.checkmarkColor = paramInt6;
    this.duration = paramInt7;
    this.paint = new Paint();
    this.paint.setAntiAlias(true);

    this.bounds = new RectF();
    this.checkPath = new Path();
  }

  public void setSuppressAnimation(boolean paramBoolean)
  {
    this.suppressAnimation = paramBoolean;
  }

  public void setAnimateOnStateChange(boolean paramBoolean)
  {
    this.animateOnChange = paramBoolean;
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

  /**
   * Returning true makes the framework deliver state changes to onStateChange.
   */
  public boolean isStateful()
  {
    return true;
  }

  protected void onBoundsChange(Rect paramRect)
  {
    // Centres a size by size square in the given rect; size / 2 is integer division, so odd sizes
    // lose a pixel, 33 giving a 32 wide box.
    this.bounds.set(paramRect.exactCenterX() - this.size / 2, paramRect.exactCenterY() - this.size / 2, paramRect.exactCenterX() + this.size / 2, paramRect.exactCenterY() + this.size / 2);
    // The check path was built for the old bounds
    this.lastFraction = -1.0F;
  }

  public void draw(Canvas paramCanvas)
  {
    float f1;
    float f2;
    if (this.checked)
    {
      // Side of the area inside the border; size 32 and stroke 4 give 24.
      int j = this.size - this.strokeWidth * 2;
      float f3 = this.bounds.left + this.strokeWidth;
      f1 = this.bounds.top + this.strokeWidth;
      float f4;
      float f5;
      if (isRunning())
        if (this.progress < 0.4F)
        {
          // First phase: the box fills with color from the border inward
          f2 = this.progress / 0.4F;
          // The fill is a stroke centred on the rect edge, so the inset is half the border plus
          // half the fill; size 32, stroke 4 and f2 = 1 give a 14 wide fill at inset 8.5, reaching
          // within half a pixel of the centre, with the 0.5 overlapping the border.
          f5 = (this.size - this.strokeWidth) / 2.0F * f2;
          f4 = this.strokeWidth / 2.0F + f5 / 2.0F - 0.5F;
          int i = ColorBlender.blendColors(this.previousColor, this.currentColor, f2);
          this.paint.setColor(i);
          this.paint.setStrokeWidth(f5);
          this.paint.setStyle(Paint.Style.STROKE);
          // The border is drawn after the fill so it stays on top.
          paramCanvas.drawRect(this.bounds.left + f4, this.bounds.top + f4, this.bounds.right - f4, this.bounds.bottom - f4, this.paint);
          this.paint.setStrokeWidth(this.strokeWidth);
          paramCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        }
        else
        {
          // Second phase: the check mark is drawn in
          f2 = (this.progress - 0.4F) / 0.6F;
          this.paint.setColor(this.currentColor);
          this.paint.setStrokeWidth(this.strokeWidth);
          this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
          paramCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
          this.paint.setStyle(Paint.Style.STROKE);
          this.paint.setStrokeJoin(Paint.Join.MITER);
          this.paint.setStrokeCap(Paint.Cap.BUTT);
          this.paint.setColor(this.checkmarkColor);
          paramCanvas.drawPath(buildCheckPath(this.checkPath, f3, f1, j, f2, true), this.paint);
        }
      else
      {
        // Idle and checked: full box with the complete check mark at fraction 1.
        this.paint.setColor(this.currentColor);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paramCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setColor(this.checkmarkColor);
        paramCanvas.drawPath(buildCheckPath(this.checkPath, f3, f1, j, 1.0F, true), this.paint);
      }
    }
    else if (isRunning())
    {
      float f4;
      if (this.progress < 0.6F)
      {
        // First phase: the check mark is erased
        int j = this.size - this.strokeWidth * 2;
        float f3 = this.bounds.left + this.strokeWidth;
        f1 = this.bounds.top + this.strokeWidth;
        f2 = this.progress / 0.6F;
        this.paint.setColor(this.previousColor);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paramCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setColor(this.checkmarkColor);
        paramCanvas.drawPath(buildCheckPath(this.checkPath, f3, f1, j, f2, false), this.paint);
      }
      else
      {
        // Second phase: the fill shrinks back to the border
        f2 = (this.progress + 0.4F - 1.0F) / 0.4F;
        float f5 = (this.size - this.strokeWidth) / 2.0F * (1.0F - f2);
        f4 = this.strokeWidth / 2.0F + f5 / 2.0F - 0.5F;
        int i = ColorBlender.blendColors(this.previousColor, this.currentColor, f2);
        this.paint.setColor(i);
        this.paint.setStrokeWidth(f5);
        this.paint.setStyle(Paint.Style.STROKE);
        paramCanvas.drawRect(this.bounds.left + f4, this.bounds.top + f4, this.bounds.right - f4, this.bounds.bottom - f4, this.paint);
        this.paint.setStrokeWidth(this.strokeWidth);
        paramCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
      }
    }
    else
    {
      this.paint.setColor(this.currentColor);
      this.paint.setStrokeWidth(this.strokeWidth);
      this.paint.setStyle(Paint.Style.STROKE);
      paramCanvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
    }
  }

  private Path buildCheckPath(Path paramPath, float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4, boolean paramBoolean)
  {
    float f1 = curveStops[0] * paramFloat3 + paramFloat1;
    float f2 = curveStops[1] * paramFloat3 + paramFloat2;
    float f3 = curveStops[2] * paramFloat3 + paramFloat1;
    float f4 = curveStops[3] * paramFloat3 + paramFloat2;
    float f5 = curveStops[4] * paramFloat3 + paramFloat1;
    float f6 = curveStops[5] * paramFloat3 + paramFloat2;
    // The path is rebuilt only when the fraction differs from the previous call or the bounds
    // changed; otherwise the last built path is returned unchanged.
    if (this.lastFraction != paramFloat4)
    {
      this.lastFraction = paramFloat4;
      float f7 = FloatMath.sqrt((float)(Math.pow(f1 - f3, 2.0D) + Math.pow(f2 - f4, 2.0D)));
      float f8 = FloatMath.sqrt((float)(Math.pow(f3 - f5, 2.0D) + Math.pow(f4 - f6, 2.0D))) + f7;
      // Share of the animation spent on the first stroke of the check mark
      float f9 = f7 / f8;
      paramPath.reset();
      if (paramBoolean)
      {
        paramPath.moveTo(f1, f2);
        if (paramFloat4 < f9)
        {
          float f10 = paramFloat4 / f9;
          // Moves the end point from the start point toward the corner as f10 goes from 0 to 1.
          paramPath.lineTo(f10 * f3 + (1.0F - f10) * f1, f10 * f4 + (1.0F - f10) * f2);
        }
        else
        {
          float f11 = (paramFloat4 - f9) / (1.0F - f9);
          paramPath.lineTo(f3, f4);
          paramPath.lineTo(f11 * f5 + (1.0F - f11) * f3, f11 * f6 + (1.0F - f11) * f4);
        }
      }
      else
      {
        // Erasing starts at the tip, removes the short stroke first, then shrinks the long stroke
        // toward the tip.
        paramPath.moveTo(f5, f6);
        if (paramFloat4 < f9)
        {
          float f10 = paramFloat4 / f9;
          paramPath.lineTo(f3, f4);
          paramPath.lineTo(f10 * f3 + (1.0F - f10) * f1, f10 * f4 + (1.0F - f10) * f2);
        }
        else
        {
          float f10 = (paramFloat4 - f9) / (1.0F - f9);
          paramPath.lineTo(f10 * f5 + (1.0F - f10) * f3, f10 * f6 + (1.0F - f10) * f4);
        }
      }
    }
    return paramPath;
  }

  protected boolean onStateChange(int[] paramArrayOfInt)
  {
    boolean bool1 = CheckedStateMatcher.isChecked(paramArrayOfInt);
    // Falls back to the current color when no tint entry matches the state.
    int i = this.tint.getColorForState(paramArrayOfInt, this.currentColor);
    boolean bool2 = false;
    if (this.checked != bool1)
    {
      this.checked = bool1;
      // start() runs before the color update below, so isRunning() there already reflects this
      // state change.
      if ((!this.suppressAnimation) && (this.animateOnChange)) {
        start();
      }
      bool2 = true;
    }
    if (this.currentColor != i)
    {
      // While animating, the old color is kept so the fill blends from it; when idle both colors
      // match and nothing blends.
      this.previousColor = (isRunning() ? this.currentColor : i);
      this.currentColor = i;
      bool2 = true;
    }
    else if (!isRunning())
    {
      // Keeps previousColor in step while idle so the next animation starts from the color on
      // screen.
      this.previousColor = i;
    }
    return bool2;
  }

  public void setAlpha(int paramInt)
  {
    this.paint.setAlpha(paramInt);
  }

  public void setColorFilter(ColorFilter paramColorFilter)
  {
    this.paint.setColorFilter(paramColorFilter);
  }

  public int getOpacity()
  {
    // PixelFormat.TRANSLUCENT
    return -3;
  }

  /**
   * Calling this mid-animation restarts from progress 0 rather than continuing.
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
    unscheduleSelf(this.animationTask);
    invalidateSelf();
  }

  public boolean isRunning()
  {
    return this.running;
  }

  /**
   * This override is the only place running becomes true, so start() marks the animation running
   * by scheduling its first frame.
   */
  public void scheduleSelf(Runnable paramRunnable, long paramLong)
  {
    this.running = true;
    super.scheduleSelf(paramRunnable, paramLong);
  }

  public static final class Builder
  {
    private int width = 64;
    private int height = 64;
    private int strokeWidth = 4;
    private int checkmarkColor = -1;
    private int cornerRadius = 2;
    private int size = 32;
    private int duration = 200;
    private ColorStateList tint;

    public Builder()
    {
    }

    private Builder(Context paramContext, byte paramByte)
    {
      // tint is always null in this constructor, so both colors always come from XMLAttributes.
      if (this.tint == null)
      {
        // Unchecked and checked states (android.R.attr.state_checked)
        int[][] arrayOfInt = new int[2][1];
        // ColorStateList takes the first matching entry; the negative id matches when the checked
        // state is absent.
        arrayOfInt[0] = new int[] { -16842912 };
        arrayOfInt[1] = new int[] { 16842912 };
        int[] arrayOfInt1 = new int[2];
        arrayOfInt1[0] = XMLAttributes.getInstance(paramContext).getUncheckedColor();
        arrayOfInt1[1] = XMLAttributes.getInstance(paramContext).getCheckedColor();
        this.tint = new ColorStateList(arrayOfInt, arrayOfInt1);
      }
    }

    public Builder(Context paramContext)
    {
      this(paramContext, (byte)0);
    }

    public CheckBoxDrawable build()
    {
      if (this.tint == null) {
        // Opaque black when no tint was supplied, as with the no-argument constructor.
        this.tint = ColorStateList.valueOf(-16777216);
      }
      return new CheckBoxDrawable(this.width, this.height, this.size, this.cornerRadius, this.strokeWidth, this.tint, this.checkmarkColor, this.duration);
    }

    public Builder setWidth(int paramInt)
    {
      this.width = paramInt;
      return this;
    }

    public Builder setHeight(int paramInt)
    {
      this.height = paramInt;
      return this;
    }

    public Builder setStrokeWidth(int paramInt)
    {
      this.strokeWidth = paramInt;
      return this;
    }

    public Builder setCheckmarkColor(int paramInt)
    {
      this.checkmarkColor = paramInt;
      return this;
    }

    public Builder setSize(int paramInt)
    {
      this.size = paramInt;
      return this;
    }
  }
}
