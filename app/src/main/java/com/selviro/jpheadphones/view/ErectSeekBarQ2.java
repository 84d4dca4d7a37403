/*
 * A vertical slider view that draws a background image, a coloured line from the bottom up to the
 * thumb, and a round thumb image, then reports the thumb position to a listener when the finger
 * lifts. onMeasure scales the images to the view size and sets the travel range barMax, which
 * onDraw, onTouchEvent and setParam all read. The thumb offset currentProgress runs from 0 at the
 * top to barMax at the bottom. In continuous mode a release reports a value from maxValue/2 at the
 * top to -maxValue/2 at the bottom; in segmented mode the thumb snaps to one of eleven stops and
 * reports a whole number from 5 down to -5. closeClick and closeClickTow switch touch handling on
 * or off, and closeClick also swaps the gradient for a flat colour, while setParam moves the thumb
 * without calling the listener.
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

public class ErectSeekBarQ2 extends View {

    private Context context;
    /**
     * 用来画图
     */
    protected Paint mPaint = new Paint();

    protected int mRealWidth;
    private Bitmap mImage;
    private int mImageScale;
    private final int IMAGE_SCALE_FITXY = 0;
    private final int IMAGE_SCALE_CENTER = 1;
    /**
     * Shader set on mPaint so the line drawn in onDraw is coloured; rebuilt by onMeasure and
     * closeClick.
     */
    LinearGradient linearGradient;
    /**
     * Scaled in onMeasure to a third of the view width and the full view height.
     */
    private Bitmap bitmapBar;
    /**
     * Scaled in onMeasure to a square the width of the view, so its width also serves as the
     * thumb's height in every position calculation.
     */
    private Bitmap bitmapDot;
    private Rect barSrc;
    private Rect dotSrc;
    /**
     * 滑块现位置
     */
    private float currentProgress = 0;
    /**
     * 滑块最大值
     */
    private float barMax = 0;
    /**
     * 一格的长度
     */
    private float barClass = 0;

    /**
     * 平均每段的长度
     */
    private float average;
    /**
     * 是一段的还是十段的
     */
    private boolean barState = true;

    /**
     * 是否打开
     */
    private boolean closeState = true;

    /**
     * 是否为灰色
     */
    private boolean greyState = false;


    public ErectSeekBarQ2(Context context) {
        this(context, null);
    }

    public ErectSeekBarQ2(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        // Set after the chained constructor returns; the one-argument constructor also comes
        // through here.
        this.context = context;
    }

    /**
     * Span of the continuous release value, which runs from maxValue/2 to -maxValue/2; 10 unless
     * the styled attribute overrides it.
     */
    float maxValue = 10;

    public ErectSeekBarQ2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        // MySeekBar 属性下标：10 为分段标识，4 为最大值
        barState = a.getBoolean(10, barState);
        maxValue = a.getFloat(4, maxValue);
        a.recycle();

        // Paint is set up once here; its shader is attached later by onMeasure or closeClick.
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(24);//画笔粗细
        mPaint.setStrokeCap(Paint.Cap.ROUND);//画笔样式: 平滑
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE); //画笔风格: 填充,笔
    }


    /**
     * Uses both spec sizes as they are, whatever the mode. Every pass rebuilds the bitmaps, shader
     * and geometry. The first pass puts the thumb at the bottom; later passes keep its relative
     * position, and the flat colour from closeClick(false) is kept.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //宽度和高度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Built after setMeasuredDimension because it reads getMeasuredHeight: colour one sits at
        // the bottom edge and colour two at the top.
        linearGradient = new LinearGradient(
                0, getMeasuredHeight(),//渐变开始点坐标x0,y0,
                0, 0,//渐变结束点坐标x1,y1
                new int[]{getContext().getResources().getColor(R.color.seek_bar_one_color), getContext().getResources().getColor(R.color.seek_bar_tow_color)}, //渐变颜色数组
                new float[]{0f, 1f},//pos，用于指定颜色数组中的颜色所在的相对位置（取值在0～1之间）
                Shader.TileMode.CLAMP);// TileMode:有三个取值,分别是CLAMP,MIRROR,REPEAT这里使用CLAMP定义边界重复扩散蔓延的渐变
        if (!greyState) {
            mPaint.setShader(linearGradient);
        }


        // Each measure pass decodes the resource afresh and rescales it, e.g. a 270 x 600 view
        // gives a 90 x 600 background.
        bitmapBar = BitmapFactory.decodeResource(getResources(), R.mipmap.erect_seek_bg_3x);
        bitmapBar = alterSizeBitmap(bitmapBar, width / 3, height);
        barSrc = new Rect(0, 0, bitmapBar.getWidth(), bitmapBar.getHeight());

        bitmapDot = BitmapFactory.decodeResource(getResources(), R.mipmap.seekbar_3x);
        bitmapDot = alterSizeBitmap(bitmapDot, width, width);
        dotSrc = new Rect(0, 0, bitmapDot.getWidth(), bitmapDot.getHeight());

        //设置滑块最大值
        float oldMax = barMax;
        // Travel is the height minus the thumb size, so the thumb stays inside the view; e.g. 600
        // tall and 60 wide gives barMax 540, average 54 and barClass 10.8.
        barMax = height - bitmapDot.getWidth();
        //平均每段的长度
        average = barMax / 10;
        //定义一格的长度
        barClass = barMax / 50;
        //设置默认的位置
        currentProgress = oldMax > 0 ? currentProgress / oldMax * barMax : barMax;


    }


    /**
     * The background spans from half a thumb below the top to half a thumb above the bottom, so it
     * matches the path of the thumb's centre. The line runs from 11 px above the bottom of that
     * path up to the thumb centre; e.g. barMax 540, thumb 60, currentProgress 100 draws the line
     * from 559 to 130 and the thumb from 100 to 160.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        //画背景
        canvas.drawBitmap(bitmapBar, barSrc, new RectF(getWidth() / 2 - bitmapBar.getWidth() / 2, bitmapDot.getWidth() / 2,
                getWidth() / 2 + bitmapBar.getWidth() / 2, getHeight() - bitmapDot.getWidth() / 2), mPaint);


        //画线
        canvas.drawLine(getMeasuredWidth() / 2, barMax + bitmapDot.getWidth() / 2 - 11, getMeasuredWidth() / 2, currentProgress + bitmapDot.getWidth() / 2, mPaint);

        //画滑块圆点
        canvas.drawBitmap(bitmapDot, dotSrc, new RectF(0, currentProgress, bitmapDot.getWidth(), currentProgress + bitmapDot.getWidth()), mPaint);

    }

    /**
     * Acts only while closeState is true, and returns true for every event so the view keeps
     * receiving the rest of a gesture it starts. The touch y is truncated to whole pixels and
     * taken as the thumb's top edge.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action is not masked, so second-finger pointer events carry index bits and match
        // none of the cases.
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (closeState) {
                    //告诉父控件不要拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Continuous mode: the thumb's top edge jumps to the touch y, capped at
                    // barMax.
                    if (barState == true) {
                        if (y >= barMax) {
                            currentProgress = barMax;
                        } else {
                            currentProgress = y;
                        }
                    } else {
                        // Segmented mode snaps to the nearest multiple of average. Once earlier
                        // branches fail, the left half of each condition is always false, so
                        // branch k takes y up to k * average + average / 2. E.g. average 54, y
                        // 130: 130 > 81 but 130 <= 135, so the thumb goes to 108. Past 9.5
                        // averages it goes to barMax.
                        if (y <= average / 2) {
                            currentProgress = 0;
                        } else if (y <= average - average / 2 || y <= average + average / 2) {
                            currentProgress = average;
                        } else if (y <= ((average * 2) - average / 2) || y <= ((average * 2) + average / 2)) {
                            currentProgress = average * 2;
                        } else if (y <= ((average * 3) - average / 2) || y <= ((average * 3) + average / 2)) {
                            currentProgress = average * 3;
                        } else if (y <= ((average * 4) - average / 2) || y <= ((average * 4) + average / 2)) {
                            currentProgress = average * 4;
                        } else if (y <= ((average * 5) - average / 2) || y <= ((average * 5) + average / 2)) {
                            currentProgress = average * 5;
                        } else if (y <= ((average * 6) - average / 2) || y <= ((average * 6) + average / 2)) {
                            currentProgress = average * 6;
                        } else if (y <= ((average * 7) - average / 2) || y <= ((average * 7) + average / 2)) {
                            currentProgress = average * 7;
                        } else if (y <= ((average * 8) - average / 2) || y <= ((average * 8) + average / 2)) {
                            currentProgress = average * 8;
                        } else if (y <= ((average * 9) - average / 2) || y <= ((average * 9) + average / 2)) {
                            currentProgress = average * 9;
                        } else {
                            currentProgress = barMax;
                        }
                    }

                    postInvalidate();
                }
                break;
            // Dragging follows the finger clamped to 0..barMax in both modes; segmented mode snaps
            // only on DOWN and UP.
            case MotionEvent.ACTION_MOVE:
                if (closeState) {
                    //告诉父控件不要拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (y >= barMax) {
                        currentProgress = barMax;
                    } else if (y <= 0) {
                        currentProgress = 0f;
                    } else {
                        currentProgress = y;
                    }
                    postInvalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                if (closeState) {
                    //告诉父控件不要拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (barState == true) {
                        if (y >= barMax) {
                            currentProgress = barMax;
                        } else if (y <= 0) {
                            currentProgress = 0f;
                        } else {
                            currentProgress = y;
                        }
                        //选中部分
                        float v = currentProgress / barMax;
                        float newValue2 = 0;

                        // Both branches reduce to (0.5 - v) * maxValue, and exactly the middle
                        // leaves 0. E.g. barMax 540, maxValue 10: y 162 gives v 0.3 and 2.0; y 405
                        // gives v 0.75 and -2.5.
                        if ((float) currentProgress / barMax > 0.5) {
                            newValue2 = (v - 0.5f) / (1 - 0.5f) * 0.5f * -maxValue;
                        } else if ((float) currentProgress / barMax < 0.5) {
                            newValue2 = (0.5f - v) / 0.5f * -0.5f * -maxValue;
                        }

                        // Rounds to one decimal place, half up, e.g. 1.26 becomes 1.3.
                        float newValue = new BigDecimal(newValue2).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

                        // Diagnostic only; barClass feeds nothing else in this class.
                        LogUtils.e("计算：" + currentProgress / barMax * barClass);

                        LogUtils.e("计算currentProgress/Max：" + (float) currentProgress / barMax);

                        LogUtils.e("计算 newValue：" + newValue);
                        // Calls the float overload of select; setMyInterface has to be called
                        // before the first release while the view is enabled.
                        myInterface.select(newValue);

                    } else {
                        // Snaps with the same rule as DOWN and reports the stop counted from the
                        // middle: 5 at the top, 0 at 5 * average, -5 at barMax. E.g. average 54, y
                        // 130 snaps to 108 and reports 3.
                        if (y <= average / 2) {
                            currentProgress = 0;
                            myInterface.select(5f);
                        } else if (y <= average - average / 2 || y <= average / 2 + average) {
                            currentProgress = average;
                            myInterface.select(4f);
                        } else if (y <= ((average * 2) - average / 2) || y <= average * 2 + average / 2) {
                            currentProgress = average * 2;
                            myInterface.select(3f);
                        } else if (y <= ((average * 3) - average / 2) || y <= average * 3 + average / 2) {
                            currentProgress = average * 3;
                            myInterface.select(2f);
                        } else if (y <= ((average * 4) - average / 2) || y <= average * 4 + average / 2) {
                            currentProgress = average * 4;
                            myInterface.select(1f);
                        } else if (y <= ((average * 5) - average / 2) || y <= average * 5 + average / 2) {
                            currentProgress = average * 5;
                            myInterface.select(0f);
                        } else if (y <= ((average * 6) - average / 2) || y <= average * 6 + average / 2) {
                            currentProgress = average * 6;
                            myInterface.select(-1f);
                        } else if (y <= ((average * 7) - average / 2) || y <= average * 7 + average / 2) {
                            currentProgress = average * 7;
                            myInterface.select(-2f);
                        } else if (y <= ((average * 8) - average / 2) || y <= average * 8 + average / 2) {
                            currentProgress = average * 8;
                            myInterface.select(-3f);
                        } else if (y <= ((average * 9) - average / 2) || y <= average * 9 + average / 2) {
                            currentProgress = average * 9;
                            myInterface.select(-4f);
                        } else {
                            currentProgress = barMax;
                            myInterface.select(-5f);
                        }
                    }
                    postInvalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 暴露给外部的接口
     */
    public interface myInterface {
        /**
         * Receives the release value: rounded in continuous mode, a whole number in segmented
         * mode.
         */
        void select(float currentProgress);

        void select(int currentProgress);
    }

    /**
     * Null until setMyInterface is called.
     */
    private ErectSeekBarQ2.myInterface myInterface;

    public void setMyInterface(ErectSeekBarQ2.myInterface myInterface) {
        this.myInterface = myInterface;
    }


    /**
     * Same as setParam.
     */
    public void setParam2(float i) {
        setParam(i);
    }

    /**
     * 设置滑块位置
     *
     * @param i 0代表最中心，≥5为最上端，≤-5为最下端
     */
    public void setParam(float i) {
        LogUtils.e("setParam i:" + i);

        // Places the thumb at barMax * (0.5 - i / 10); e.g. with barMax 540, i = 2 puts it at 162.
        // The span is fixed at 10, so this matches the continuous release value only when maxValue
        // is 10. Before onMeasure barMax is 0, and the first measure resets the thumb anyway.
        if (i >= 5) {
            // Values of 5 and above pin the thumb to the top; -5 and below pin it to the bottom.
            currentProgress = 0f;
        } else if (i <= -5) {
            currentProgress = barMax;
        } else if (i < 0) {
            // Same formula as the positive branch written another way; e.g. i = -3 gives 0.8, or
            // 432 with barMax 540.
            float v2 = i / -10f + 0.5f;
            currentProgress = barMax * v2;
        } else if (i > 0) {
            float v1 = 0.5f - i / 10;
            currentProgress = barMax * v1;
        } else {
            currentProgress = barMax / 2;
        }
        postInvalidate();
    }


    /**
     * 设置滑块是否为灰色
     */
    public void closeClick(boolean bool) {
        // closeState gates touch handling; greyState stops onMeasure from putting the gradient
        // back over the flat colour.
        closeState = bool;
        greyState = !bool;
        LogUtils.e("变灰状态:" + closeState);
        LogUtils.e("分段标识：" + barState);
        if (closeState) {
            // This gradient runs from half the measured height to the top, so the lower half of
            // the line is clamped to colour one until the next onMeasure rebuilds a full-height
            // gradient.
            linearGradient = new LinearGradient(
                    0, getMeasuredHeight() / 2,//渐变开始点坐标x0,y0,
                    0, 0,//渐变结束点坐标x1,y1
                    new int[]{getContext().getResources().getColor(R.color.seek_bar_one_color), getContext().getResources().getColor(R.color.seek_bar_tow_color)}, //渐变颜色数组
                    new float[]{0f, 1f},//pos，用于指定颜色数组中的颜色所在的相对位置（取值在0～1之间）
                    Shader.TileMode.CLAMP);// TileMode:有三个取值,分别是CLAMP,MIRROR,REPEAT这里使用CLAMP定义边界重复扩散蔓延的渐变
            mPaint.setShader(linearGradient);
        } else {
            // Both stops use the same colour, so the line is drawn flat.
            linearGradient = new LinearGradient(
                    0, getMeasuredHeight() / 2,//渐变开始点坐标x0,y0,
                    0, 0,//渐变结束点坐标x1,y1
                    new int[]{getContext().getResources().getColor(R.color.gaming_text_color), getContext().getResources().getColor(R.color.gaming_text_color)}, //渐变颜色数组
                    new float[]{0f, 1f},//pos，用于指定颜色数组中的颜色所在的相对位置（取值在0～1之间）
                    Shader.TileMode.CLAMP);// TileMode:有三个取值,分别是CLAMP,MIRROR,REPEAT这里使用CLAMP定义边界重复扩散蔓延的渐变
            mPaint.setShader(linearGradient);

        }
        postInvalidate();
    }

    /**
     * 只设置是否可操作，不改变颜色
     */
    public void closeClickTow(boolean bool) {
        // Leaves greyState and the shader as they are.
        closeState = bool;
        postInvalidate();
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
        } else {
            float textHeight = mPaint.descent() - mPaint.ascent();

            int result = (int) (getPaddingTop() + getPaddingBottom()
                    + Math.max(Math.max(600, 100),
                    Math.abs(textHeight)));

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
            return result;
        }
        return specSize;
    }


    /**
     * 修改图片分辨率
     */
    public Bitmap alterSizeBitmap(Bitmap bitmap, int width, int height) {
        // Scales each axis on its own, so the aspect ratio is not kept; e.g. a 120 x 120 image
        // fitted to 90 x 600 is scaled by 0.75 and 5.
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) width / bmpWidth);
        float scaleHeight = ((float) height / bmpHeight);
        // The final argument true to createBitmap turns on filtering, which smooths the resampled
        // pixels.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 按比例生成缩放后的图片
        Bitmap bmpRet = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true);
        return bmpRet;
    }
}
