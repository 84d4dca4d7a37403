/*
 * A vertical slider view that draws a scaled background track and a square dot image, with a
 * gradient line filling the track from the bottom up to the dot. The dot's position is kept in
 * currentProgress, which is the dot's top edge in pixels, from 0 at the top to barMax at the
 * bottom. onMeasure must run before drawing or touch handling, because it creates the bitmaps and
 * sets barMax. Touches move the dot, and when the finger lifts the view reports either a rounded
 * value or a segment number through the registered listener. setParam moves the dot from code.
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
import android.view.MotionEvent;
import android.view.View;

import com.selviro.jpheadphones.R;

import java.math.BigDecimal;

import me.jessyan.autosize.utils.LogUtils;

/**
 * 竖直拖动控件
 */
public class ErectSeekBar extends View {
    /**
     * All draw calls share this paint. onMeasure and closeClick replace its shader, and the 24 px
     * round-capped stroke set in the constructor gives the fill line its shape.
     */
    protected Paint mPaint = new Paint();
    protected int mRealWidth;
    //图片源区域
    private Rect barSrc;
    private Rect dotSrc;
    //图片
    private Bitmap mImage;
    //图片缩放类型
    private int mImageScale;
    //缩放类型
    private final int IMAGE_SCALE_FITXY = 0;
    private final int IMAGE_SCALE_CENTER = 1;
    private Context context;
    //点击的y轴坐标
    private float currentProgress = 0;
    //拖动控件的图片对象
    private Bitmap bitmapDot;
    // 背景
    private Bitmap bitmapBar;
    //最大范围
    private float barMax = 0;
    //每份高度
    private float barClass = 0;
    //每份高度
    private float average;
    //是否连续拖动（否则分段）
    private boolean barState = true;
    //进度条渐变色
    LinearGradient linearGradient;
    //是否可以点击
    private boolean closeState = true;
    //最大值
    float maxValue = 10;
    //测量前设置的值
    private Float pendingParam;
    //是否为灰色
    private boolean greyState = false;


    /**
     * The listener is called on ACTION_UP with no null check, so setMyInterface must be called
     * before a touch can end while the view is enabled.
     */
    private myInterface myInterface;

    public interface myInterface {
        /**
         * Used in segmented mode: the stop number, from 1 at the top to 7 at the bottom.
         */
        void select(int i);
        /**
         * Used in continuous mode: the value rounded to one decimal, from +maxValue/2 at the top
         * to -maxValue/2 at the bottom.
         */
        void select(float i);

    }

    public ErectSeekBar(Context context) {
        this(context, null);
    }

    public ErectSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public ErectSeekBar(Context context, AttributeSet attrs,
                        int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read by their position in the MySeekBar styleable array, so indices 10
        // and 4 must match the order in which its attributes are declared.
        TypedArray attra = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        // MySeekBar 属性下标
        barState = attra.getBoolean(10, barState);
        maxValue = attra.getFloat(4, maxValue);
        attra.recycle();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(24);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec mode is ignored, so the view takes whatever size its parent offers in each
        // direction.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        //更改进度条渐变色 原坐标 0,getMeasuredHeight() 终点 0, 0
        linearGradient = new LinearGradient(0, getMeasuredHeight(), 0, 0, new int[]{getContext().getResources().getColor(greyState ? R.color.gaming_text_color : R.color.seek_bar_one_color), getContext().getResources().getColor(greyState ? R.color.gaming_text_color : R.color.seek_bar_tow_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
        //添加渐变色
        mPaint.setShader(linearGradient);
        //改变背景图片大小
        bitmapBar = alterSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.erect_seek_bg_3x), width / 3, height);
        // The background is scaled to a third of the view width and the full height. The dot is
        // scaled to a square as wide as the view. Both are decoded again on every measure pass.
        barSrc = new Rect(0, 0, bitmapBar.getWidth(), bitmapBar.getHeight());
        //改变拖动图标大小
        bitmapDot = alterSizeBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.seekbar_3x), width, width);
        dotSrc = new Rect(0, 0, bitmapDot.getWidth(), bitmapDot.getHeight());
        float oldMax = barMax;
        // The dot's top edge may move from 0 to the height minus its side, which keeps the whole
        // dot inside the view. Example: height 600 and width 60 give barMax 540, seven segment
        // stops 90 px apart (average), and barClass 10.8, which is only logged.
        barMax = height - bitmapDot.getWidth();
        average = barMax / 6;
        barClass = barMax / 50;
        // A measure pass keeps the dot at the same share of the range. A setParam made before
        // the first measure is applied here.
        if (oldMax > 0) {
            // Example: progress 270 in an old range of 540 becomes 450 when the range grows to
            // 900.
            currentProgress = currentProgress / oldMax * barMax;
        } else if (pendingParam != null) {
            // barMax is now positive, so setParam places the dot here instead of storing the value
            // again.
            setParam(pendingParam);
            pendingParam = null;
        } else {
            // With no preset value, the dot starts at the bottom of the range.
            currentProgress = barMax;//默认传进来的进度0
        }

    }

    /**
     * The track is centred horizontally and inset by half the dot's side at top and bottom, so it
     * spans the positions the dot's centre can take. The fill line runs from just above the bottom
     * of that span up to the dot's centre. The dot is drawn last so it covers the end of the line.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        //画背景
        canvas.drawBitmap(bitmapBar, barSrc, new RectF(getWidth() / 2 - bitmapBar.getWidth() / 2
                , bitmapDot.getWidth() / 2, getWidth() / 2 + bitmapBar.getWidth() / 2, getHeight() - bitmapDot.getWidth() / 2), mPaint);
        //画中线
        canvas.drawLine(getMeasuredWidth() / 2, barMax + bitmapDot.getWidth() / 2 - 11,
                getMeasuredWidth() / 2, currentProgress + bitmapDot.getWidth() / 2, mPaint);
        //添加图片Bitmap
        canvas.drawBitmap(bitmapDot, dotSrc, new RectF(0, currentProgress, bitmapDot.getWidth(), currentProgress + bitmapDot.getWidth()), mPaint);


    }

    /**
     * Returns true for every event so the view keeps receiving the rest of the gesture. All
     * handling is skipped while closeState is false.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取触摸事件类型和坐标
        int action = event.getAction();
        event.getX();
        int y = (int) event.getY();
        float value; //最后的值
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Blocking parent interception stops a scrolling container from taking over the
                // vertical drag.
                if (closeState) {
                    //父类不对滑动事件做处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // In continuous mode the dot's top edge moves to the touch y, capped at
                    // barMax.
                    if (barState) {
                        //传递过来的进度Y轴坐标位置
                        if (y >= this.barMax) {
                            this.currentProgress = barMax;
                        } else {
                            this.currentProgress = y;
                        }
                    } else {
                        // Segmented mode snaps to the nearest of seven stops spaced by average.
                        // Each branch reduces to y <= (k + 0.5) * average. Example: with average
                        // 90 and y 200, y is past 135 but within 225, so the dot goes to 180.
                        if (y <= average / 2) {
                            this.currentProgress = 0;
                        } else if (y <= average - average / 2 || y <= average + average / 2) {
                            this.currentProgress = average;
                        } else if (y <= average * 2 - average / 2 || y <= average * 2 + average / 2) {
                            this.currentProgress = average * 2;
                        } else if (y <= average * 3 - average / 2 || y <= average * 3 + average / 2) {
                            this.currentProgress = average * 3;
                        } else if (y <= average * 4 - average / 2 || y <= average * 4 + average / 2) {
                            this.currentProgress = average * 4;
                        } else if (y <= average * 5 - average / 2 || y <= average * 5 + average / 2) {
                            this.currentProgress = average * 5;
                        } else {
                            this.currentProgress = barMax;
                        }
                    }
                    //刷新界面
                    postInvalidate();
                }
                break;
            // Dragging follows the finger in both modes, clamped to 0..barMax. Segmented mode
            // snaps only when the finger lifts.
            case MotionEvent.ACTION_MOVE:
                if (closeState) {
                    //父类不对滑动事件做处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (y >= barMax) {
                        this.currentProgress = barMax;
                    } else if (y <= 0) {
                        this.currentProgress = 0;
                    } else {
                        this.currentProgress = y;
                    }
                    //刷新界面
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (closeState) {
                    //父类不对滑动事件做处理
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (barState) {
                        if (y >= barMax) {
                            this.currentProgress = barMax;
                        } else if (y <= 0) {
                            this.currentProgress = 0;
                        } else {
                            this.currentProgress = y;
                        }
                        //当前进度占比
                        float centerY = this.currentProgress / barMax;
                        //判断计算数值
                        if (this.currentProgress / barMax > 0.5) {
                            // Both branches work out to (0.5 - share) * maxValue. Example:
                            // progress 405 of 540 is a share of 0.75, which gives -2.5 with
                            // maxValue 10, while a share of 0.25 gives 2.5.
                            value = (centerY - 0.5f) / 0.5f * 0.5f * -maxValue;
                        } else if (this.currentProgress / barMax < 0.5) {
                            value = (0.5f - centerY) / 0.5f * -0.5f * -maxValue;
                        } else {
                            value = 0f;
                        }
                        // BigDecimal keeps the float's exact binary value, which is then rounded
                        // HALF_UP to one decimal, so -2.46 becomes -2.5.
                        BigDecimal b = new BigDecimal(value);
                        //b.setScale(小数点后位数，舍入模式) 四舍五入
                        float newValue = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                        LogUtils.e("计算：" + this.currentProgress / barMax * barClass);
                        LogUtils.e("计算currentProgress/Max：" + this.currentProgress / barMax);
                        LogUtils.e("计算 newValue：" + newValue);
                        myInterface.select(newValue);
                    } else {
                        // Snaps the same way as ACTION_DOWN. The reported number counts the stops
                        // from 1 at the top, so the stop at 2 * average reports 3.
                        if (y <= average / 2) {
                            this.currentProgress = 0;
                            myInterface.select(1);
                        } else if (y <= average - average / 2 || y <= average + average / 2) {
                            this.currentProgress = average;
                            myInterface.select(2);
                        } else if (y <= average * 2 - average / 2 || y <= average * 2 + average / 2) {
                            this.currentProgress = average * 2;
                            myInterface.select(3);
                        } else if (y <= average * 3 - average / 2 || y <= average * 3 + average / 2) {
                            this.currentProgress = average * 3;
                            myInterface.select(4);
                        } else if (y <= average * 4 - average / 2 || y <= average * 4 + average / 2) {
                            this.currentProgress = average * 4;
                            myInterface.select(5);
                        } else if (y <= average * 5 - average / 2 || y <= average * 5 + average / 2) {
                            this.currentProgress = average * 5;
                            myInterface.select(6);
                        } else {
                            this.currentProgress = barMax;
                            myInterface.select(7);
                        }
                    }
                    postInvalidate();
                }
                break;
        }
        return true;
    }

    public void setParam2(float i) {
        setParam(i);
    }


    /**
     * Reverses the ACTION_UP mapping when maxValue is 10: i from 5 down to -5 moves the dot from
     * the top to the bottom. For example, i = 2.5 puts it at a quarter of barMax and i = -2.5 at
     * three quarters. No listener call is made.
     */
    public void setParam(float i) {
        LogUtils.e("setParam i:" + i);
        // Before the first measure barMax is 0, so the value is kept for onMeasure to apply, and
        // the position computed below is replaced at that point.
        if (barMax <= 0) {
            pendingParam = i;
        }
        if (i >= 5) {
            currentProgress = 0;
        } else if (i <= -5) {
            currentProgress = barMax;
        } else if (i < 0) {
            currentProgress = barMax * ((i / -10) + 0.5f);
        } else if (i > 0) {
            currentProgress = barMax * (0.5f - (i / 10));
        } else {
            currentProgress = barMax / 2;
        }
        //刷新界面
        postInvalidate();
    }

    /**
     * 设置是否可拖动，并切换进度条颜色
     */
    public void closeClick(boolean is) {
        // Disabling also greys the colours. The gradient built here spans from mid-height to the
        // top; the next measure pass replaces it with a full-height gradient chosen from
        // greyState.
        this.closeState = is;
        greyState = !is;
        LogUtils.e("变灰状态:" + is);
        LogUtils.e("分段标识：" + barState);
        if (closeState) {
            //添加渐变色
            linearGradient = new LinearGradient(0, getMeasuredHeight() / 2, 0, 0, new int[]{getContext().getResources().getColor(R.color.seek_bar_one_color), getContext().getResources().getColor(R.color.seek_bar_tow_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            //添加渐变色
            mPaint.setShader(linearGradient);
        } else {
            //更改画笔为禁用颜色
            linearGradient = new LinearGradient(0, getMeasuredHeight() / 2, 0, 0, new int[]{getContext().getResources().getColor(R.color.gaming_text_color), getContext().getResources().getColor(R.color.gaming_text_color)}, new float[]{0, 1}, Shader.TileMode.CLAMP);
            //添加渐变色
            mPaint.setShader(linearGradient);
        }
        //刷新界面
        postInvalidate();
    }

    /**
     * 设置是否可拖动
     */
    public void closeClickTow(boolean is) {
        // Only turns touch handling on or off; the colours and greyState stay as they are.
        this.closeState = is;
        //刷新界面
        postInvalidate();
    }

    /**
     * 直接获取控件的高度
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = specSize;
        if (specMode == MeasureSpec.EXACTLY) {//match_parent , accurate
            result = specSize;
        } else {
            float textHeight = mPaint.descent() - mPaint.ascent();
            result = (int) (getPaddingTop() + getPaddingBottom() + Math.max(
                    Math.max(600, 100), Math.abs(textHeight)));
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * 改变bitmap的大小
     *
     * @param newWidth  新的宽
     * @param newHeight 新的高
     */
    public Bitmap alterSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        //取得想要缩放的matrix参数
        float scaleWidth = (float) newWidth / bitmap.getWidth();
        // The scale factors map the source to the target size. Example: a 90 x 900 image scaled to
        // 40 x 600 uses factors of about 0.444 and 0.667, with filtering on.
        float scaleHeight = (float) newHeight / bitmap.getHeight();
        Matrix matrix = new Matrix();
        //进行缩放
        matrix.postScale(scaleWidth, scaleHeight);
        //生成新的图片
        Bitmap bitmapResult = Bitmap.createBitmap(bitmap, 0, 0
                , bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        //返回新的图片
        return bitmapResult;
    }


    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setMyInterface(myInterface myInterface) {
        this.myInterface = myInterface;
    }
}
