/*
 * A horizontal slider drawn from a scaled track bitmap, a gradient line and a scaled thumb bitmap,
 * with two modes: segmented, where the thumb moves freely and maps to 21 levels, or three fixed
 * gears. onMeasure sizes the bitmaps and derives barMax (the thumb's travel) and levelState (one
 * step), and every position depends on them. Touches, updateLevel and initInfo all set
 * currentProgress, the thumb's left edge in pixels, and then request a redraw. On finger release
 * the chosen level or gear is passed to the registered myInterface callback.
 */
package com.selviro.jpheadphones.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.base.AppConfig;

import me.jessyan.autosize.utils.LogUtils;

public class MySeekBar extends View {

    protected Paint mPaint = new Paint();

    private Context context;
    private Bitmap mImage;

    private final int IMAGE_SCALE_FITXY = 0;
    private final int IMAGE_SCALE_CENTER = 1;
    protected int mRealWidth;
    private float currentProgress = 0; //进度条当前进度
    private float barMax = 0;
    private Bitmap bitmapBar;
    private Bitmap bitmapDot;
    private Rect barSrc;
    private Rect dotSrc;
    private int mImageScale;

    /**
     * When true, the bar is segmented into 20 steps; when false, it snaps to low, mid and high
     * gears.
     */
    private boolean barState = false; //是否分段标识
    /**
     * False draws the bar in one flat colour and makes onTouchEvent ignore input.
     */
    private boolean closeState = true; //设置变灰状态
    /**
     * Pixel width of one step, equal to barMax / 20 once measured.
     */
    private float levelState = 0; //每段宽度
    LinearGradient linearGradient;
    /**
     * Step index i maps to value 20 - i, so the left end reports 20 and the right end reports 0.
     */
    private int[] level = {20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0};

    public void setBarState(boolean barState) {
        this.barState = barState;
        postInvalidate();
    }

    /**
     * 设置进度条是否可以点击状态
     *
     * @param closeState true为正常状态 false为不可点击变灰状态
     */
    public void closeClick(boolean closeState) {
        this.closeState = closeState;
        LogUtils.e("变灰状态:" + closeState);
        LogUtils.e("分段标识：" + barState);
        if (this.closeState) {
            // The gradient runs horizontally across the measured width, so it must be rebuilt here
            // whenever the enabled state changes.
            linearGradient = new LinearGradient(0, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, new int[]{getContext().getResources().getColor(R.color.seek_bar_one_color), getContext().getResources().getColor(R.color.seek_bar_tow_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            mPaint.setShader(linearGradient);
        } else {
            linearGradient = new LinearGradient(0, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, new int[]{getContext().getResources().getColor(R.color.gaming_text_color), getContext().getResources().getColor(R.color.gaming_text_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            mPaint.setShader(linearGradient);
        }

        Log.e("cefefefe2", "onMeasure: ");

        postInvalidate();
    }

    public int getProgress() {
        if (barState) {
            // The step index is the position divided by the step width. For example, with
            // levelState 21 and currentProgress 130, the index is 6, which reports level 14.
            return level[(int) (currentProgress / levelState)];
        } else {
            return 0;
        }
    }

    public void updateLevel(int level) {
        // A level given before the first layout waits for it: the positions depend on the measured barMax.
        if (!isAttachedToWindow()) { post(() -> updateLevel(level)); return; }
        // The position is set only in gear mode, as 0, half or all of barMax.
        if (!barState) {
            if (AppConfig.LOW_GEAR == level) { //低挡
                currentProgress = 0;
            } else if (AppConfig.MID_GEAR == level) { //中档
                currentProgress = barMax / 2;
            } else { //高档
                currentProgress = barMax;
            }
            postInvalidate();
        }
    }

    public void initInfo(int level) {
        if (!isAttachedToWindow()) { int given = level; post(() -> initInfo(given)); return; }
        // The argument is negated and looked up in the reversed table, so getProgress later
        // returns the negated value. For example, -5 becomes 5, the position becomes 15 *
        // levelState, and getProgress gives level[15] = 5. Zero puts the thumb at barMax, which
        // reads back as 0.
        level = level * -1;
        LogUtils.e("initInfo：" + level);
        if (level != 0) {
            currentProgress = (levelState * this.level[level]);
        } else {
            currentProgress = barMax;
        }
        LogUtils.e("currentProgress：" + currentProgress);
        postInvalidate();
    }


    public MySeekBar(Context context) {
        this(context, null);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /**
         * 获得自定义属性。
         */
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);

        // Index 10 of the MySeekBar styleable supplies barState, with false as the default.
        barState = a.getBoolean(10, barState); //是否分段标识

        LogUtils.e("barState:" + barState);
        //释放资源
        a.recycle();

        //配置画笔
        mPaint.setAntiAlias(true);

        // The 24-pixel stroke with round caps is what gives the progress line its thickness and
        // rounded ends.
        mPaint.setStrokeWidth(24);//设置线宽
        mPaint.setStrokeCap(Paint.Cap.ROUND);// 设置画笔的笔迹样式(round:半圆形)
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);// 填充并描边
    }


    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
        // The spec sizes are used as given, whatever the measure mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width,height);
        if (closeState) {
            linearGradient = new LinearGradient(0, height / 2, width, height / 2, new int[]{getContext().getResources().getColor(R.color.seek_bar_one_color), getContext().getResources().getColor(R.color.seek_bar_tow_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        } else {
            linearGradient = new LinearGradient(0, getMeasuredHeight() / 2, getMeasuredWidth(), getMeasuredHeight() / 2, new int[]{getContext().getResources().getColor(R.color.gaming_text_color), getContext().getResources().getColor(R.color.gaming_text_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        }
        // The track bitmap is scaled to the full width and one third of the height. The thumb
        // bitmap is scaled to a height-by-height square.
        bitmapBar = alterSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.seekbar_bg_tow_3x), width, height / 3);
        barSrc = new Rect(0, 0, bitmapBar.getWidth(), bitmapBar.getHeight());
        bitmapDot = alterSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.seekbar_3x), height, height);
        dotSrc = new Rect(0, 0, bitmapDot.getWidth(), bitmapDot.getHeight());
        // Subtracting the thumb size keeps the whole thumb inside the view at the right end. For
        // example, width 500 and height 80 give barMax 420 and levelState 21.
        barMax = width - bitmapDot.getHeight();
        LogUtils.e("barMax:" + barMax);
        levelState = barMax / 20;
        mPaint.setShader(linearGradient);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // The track is inset by half a thumb at each end and centred vertically, so it runs from
        // the centre of the leftmost thumb position to the centre of the rightmost.
        canvas.drawBitmap(bitmapBar, barSrc, new RectF(bitmapDot.getHeight() / 2, getHeight() / 2 - bitmapBar.getHeight() / 2, getWidth() - bitmapDot.getHeight() / 2, getHeight() / 2 - bitmapBar.getHeight() / 2 + bitmapBar.getHeight()), mPaint);
        // The gradient line starts 10 pixels past the left inset and grows by currentProgress, so
        // it follows the thumb.
        canvas.drawLine(bitmapDot.getHeight() / 2 + 10, getMeasuredHeight() / 2, currentProgress + bitmapDot.getHeight() / 2 + 10, getMeasuredHeight() / 2, mPaint);
        // The thumb's left edge sits at currentProgress, with its top at 0.
        canvas.drawBitmap(bitmapDot, dotSrc, new RectF(currentProgress, 0, currentProgress + bitmapDot.getWidth(), bitmapDot.getHeight()), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The raw touch x is used directly as the thumb's left edge.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (closeState) {
                    // Asking the parent not to intercept stops a scrolling container from taking
                    // over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (barState) {
                        currentProgress = x >= barMax ? barMax : x;
                    } else {
                        // Gear mode snaps to thirds of barMax. With barMax 420, x up to 140 gives
                        // position 0, up to 280 gives 210, and anything larger gives 420.
                        if (x <= barMax / 3) {
                            currentProgress = 0;
                        } else if (x <= (barMax / 3 * 2)) {
                            currentProgress = barMax / 2;
                        } else {
                            currentProgress = barMax;
                        }
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (closeState) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // While dragging, the position is clamped to the range 0 to barMax in both
                    // modes. Gear snapping is applied again on release.
                    currentProgress = x >= barMax ? barMax : x <= 0 ? 0 : x;
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (closeState) {
                    LogUtils.e("");
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (barState) {
                        currentProgress = x >= barMax ? barMax : x <= 0 ? 0 : x;
                        // The released position is turned into a level through the same division
                        // as getProgress and sent to the callback.
                        myInterface.select(level[(int) (currentProgress / levelState)]);
                        LogUtils.e("levelState:" + level[(int) (currentProgress / levelState)]);
                    } else {
                        if (x <= barMax / 3) {
                            myInterface.select(AppConfig.LOW_GEAR);
                            currentProgress = 0;
                        } else if (x <= (barMax / 3 * 2)) {
                            LogUtils.e("中档");
                            myInterface.select(AppConfig.MID_GEAR);
                            currentProgress = barMax / 2;
                        } else {
                            LogUtils.e("高档");
                            myInterface.select(AppConfig.HIGH_GEAR);
                            currentProgress = barMax;
                        }
                    }
                    postInvalidate();
                }
                break;
        }
        // Always returning true keeps the move and up events coming after the down event.
        return true;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode != MeasureSpec.EXACTLY) {
            float textHeight = (float) mPaint.descent() - mPaint.ascent();
            // When the size is not exact, the height is the padding plus the larger of 600 and the
            // text height. Under AT_MOST it is capped at the spec size.
            result = (int) ((float) getPaddingTop() + (float) getPaddingBottom() + Math.max(Math.max(600, 100), Math.abs(textHeight)));
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    public Bitmap alterSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // 算缩放比例
        float scaleX = (float) newWidth / bitmap.getWidth();
        // The X and Y scales are independent, so the aspect ratio is not kept. For example, a
        // 100x20 source scaled to 500x26 gives scales of 5 and 1.3.
        float scaleY = (float) newHeight / bitmap.getHeight();

        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);

        // 得到新的图片
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return newbmp;
    }

    /**
     * Receives the chosen level or gear on ACTION_UP.
     */
    private myInterface myInterface;

    public void setMyInterface(MySeekBar.myInterface myInterface) {
        this.myInterface = myInterface;
    }

    public interface myInterface {
        void select(int value);
    }

}
