/*
 * Draws a two-column time picker, hours on the left and minutes on the right, showing each
 * selected value between two horizontal lines with its neighbours above and below, plus an
 * optional colon between the columns. Every draw first recomputes the band geometry in
 * drawSelectionLines, which the row layout, drawing and touch code then read, so touches only make
 * sense after at least one draw. On early draws every row of both columns gets a point spaced
 * selection_h apart around the selected value. Touch moves shift the active column's points step
 * by step, and a point that lands inside the band becomes the new selection. Each hit is reported
 * to an optional ITimerScrollListener with zero-padded text, and the view is redrawn.
 */
package com.github.mitavo.TimerSelector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.github.mitavo.R
import java.util.Calendar

/**
 * Attributes are read once at construction; changing the public selection fields later takes
 * effect on the next draw, but row points are rebuilt only while isStart is still true.
 */
class TimeSelector : View {

    private lateinit var selectedPaint: Paint
    private lateinit var unselectedPaint: Paint
    private lateinit var colonPaint: Paint
    private lateinit var linePaint: Paint
    private var space = 10f //左右间距
    private var colonColor = Color.BLACK //冒号 颜色
    private var fontSize = 50f //文字大小
    private var selectedColor = Color.WHITE
    private var unselectedColor = Color.parseColor("#e7e7e7")
    /**
     * Added to the text x of both columns at draw time only; the row points and the hit test
     * ignore it.
     */
    private var offsetX = 0f
    /**
     * One point per row, where the index is the row's value; only y is read later, by
     * checkOutLine, and it accumulates every scroll step.
     */
    private var hoursPoints = mutableListOf<Point>()
    private var millsPoint = mutableListOf<Point>()
    private var isStart = true
    private var lineColor = Color.WHITE //横线颜色
    /**
     * An Int, so halving or dividing it by three in the layout maths is integer division, e.g. 160
     * / 3 = 53.
     */
    var selection_w = 160 //选择框宽度
    /**
     * The initializer is replaced in init, where the attribute default is 100.
     */
    var selection_h = 140f //选择框高度
    private var colonSize = 80f //冒号大小
    private var lineWidth = 2f //线宽
    private var font_bold = 100
    private var line_is_cap = false
    /**
     * Kept as decimal strings. Drawing matches them against i.toString(), so a value with a
     * leading zero such as "06" matches no row and that column draws no number, while toInt
     * elsewhere still parses it.
     */
    var selectedNum = "6" //选择中的数字
    var selectedMills = "16"
    /**
     * Last drawn selection for each column; while the other column is active, drawHoursAndMill
     * restores the idle column from these copies.
     */
    var preSelectHours: String = "6"
    var preSelectMills: String = "16"
    /**
     * Row counts per column; valid values run from 0 to count - 1.
     */
    private var leftCount = 24
    private var rightCount = 60
    private var isShowColon = true;
    private var timeScrollListener: ITimerScrollListener? = null

    /**
     * Written by drawSelectionLines on every draw and read by the row layout, drawing and touch
     * code; all stay 0 until the first draw.
     */
    var leftSelectionStartX = 0f
    var leftSelectionEndX = 0f
    /**
     * Touch y at ACTION_DOWN; it is not updated on move, so every move compares against where the
     * finger went down, and only the direction sets the step.
     */
    var startY = 0

    var leftSelectionStartY = 0f
    var rightSelectionStartX = 0f
    var endY = 0

    //识别是哪一个选颗更新 0=小时，1=分钟
    private var model = 0
    private var hoursModel = 0
    /**
     * Pixels a column moves per move event; scrollDistance holds the signed step in use, positive
     * moving rows down toward smaller values.
     */
    private var scrollDistanceValue = 0f
    private var scrollDistance = 0f

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init(context, attributeSet)
    }

    /**
     * Falls back to the device clock's current hour and minute when default_hours or default_mills
     * is absent or empty; the TypedArray is recycled only after every read.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        val calendar = Calendar.getInstance()
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.TimeSelector)
        lineColor = ta.getColor(R.styleable.TimeSelector_line_color, Color.WHITE)
        selectedColor = ta.getColor(R.styleable.TimeSelector_inner_text_color, Color.WHITE)
        unselectedColor = ta.getColor(R.styleable.TimeSelector_outer_text_color, Color.WHITE)
        colonColor = ta.getColor(R.styleable.TimeSelector_colon_color, Color.BLACK)
        selection_w = ta.getDimension(R.styleable.TimeSelector_selection_width, 160f).toInt()
        selection_h = ta.getDimension(R.styleable.TimeSelector_selection_height, 100f)
        space = ta.getDimension(R.styleable.TimeSelector_colon_space, 10f)
        fontSize = ta.getDimension(R.styleable.TimeSelector_font_size, 50f)
        colonSize = ta.getDimension(R.styleable.TimeSelector_colon_size, 80f)
        lineWidth = ta.getDimension(R.styleable.TimeSelector_line_width, 4f)
        offsetX = ta.getDimension(R.styleable.TimeSelector_offsetX, 0f)
        scrollDistanceValue = ta.getDimension(R.styleable.TimeSelector_scrollDistance, 10f)
        line_is_cap = ta.getBoolean(R.styleable.TimeSelector_line_is_cap, false)
        // Only a value of 1 selects bold in initPaint; the default 0 and any other number give
        // normal weight.
        font_bold = ta.getInteger(R.styleable.TimeSelector_font_bold, 0)
        leftCount = ta.getInteger(R.styleable.TimeSelector_leftCount, 24)
        rightCount = ta.getInteger(R.styleable.TimeSelector_rightCount, 60)
        isShowColon = ta.getBoolean(R.styleable.TimeSelector_isShowColon, true);

        var defaultHours = ta.getString(R.styleable.TimeSelector_default_hours)
        var defaultMills = ta.getString(R.styleable.TimeSelector_default_mills)

        selectedNum = if (!defaultHours.isNullOrEmpty()) {
            defaultHours
        } else {
            calendar.get(Calendar.HOUR_OF_DAY).toString()
        }

        selectedMills = if (!defaultMills.isNullOrEmpty()) {
            defaultMills
        } else {
            calendar.get(Calendar.MINUTE).toString()
        }
        // Both saved copies start equal to the selection, so the first draw restores the same
        // values.
        preSelectHours = selectedNum
        preSelectMills = selectedMills
        ta.recycle()
        initPaint()
        isStart = true
    }

    /**
     * Must run after the attribute fields are set, because each paint copies colours and sizes
     * when created; later changes to those fields do not reach the paints.
     */
    private fun initPaint() {

        linePaint = Paint().apply {
            color = lineColor
            strokeWidth = lineWidth
            isAntiAlias = true
            strokeCap = if (line_is_cap) {
                Paint.Cap.ROUND
            } else {
                Paint.Cap.SQUARE
            }
        }

        colonPaint = Paint().apply {
            textSize = colonSize
            isAntiAlias = true
            color = colonColor
        }

        selectedPaint = Paint().apply {
            isAntiAlias = true
            textSize = fontSize
            color = selectedColor

            typeface =
                if (font_bold == 1) {
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                } else {
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
        }

        unselectedPaint = Paint().apply {
            isAntiAlias = true
            textSize = fontSize
            color = unselectedColor
            typeface =
                if (font_bold == 1) {
                    Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                } else {
                    Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
        }
    }

    /**
     * Example: a layout width of 300 px gives 300 whatever the spec says; WRAP_CONTENT takes the
     * spec size, so under an AT_MOST spec the view fills the space the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        // layoutParams is read directly, so the view must be measured inside a parent that has set
        // them. A fixed width or height in pixels overrides the spec size; 0 (weight or constraint
        // sizing) takes the spec size.
        val w = layoutParams.width
        val h = layoutParams.height
        val setWidth =
            if (w == ViewGroup.LayoutParams.WRAP_CONTENT || w == ViewGroup.LayoutParams.MATCH_PARENT || w == 0) widthSpecSize else w
        val setHeight =
            if (h == ViewGroup.LayoutParams.WRAP_CONTENT || h == ViewGroup.LayoutParams.MATCH_PARENT || h == 0) heightSpecSize else h
        setMeasuredDimension(
            setWidth, setHeight
        )
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cX = measuredWidth / 2f
        // The colon's baseline sits 30 px below the vertical centre, and with default left
        // alignment its left edge starts at the centre x.
        val cY = (measuredHeight / 2f + 30)
        if (isShowColon) drawColon(canvas, cX, cY)
        // Must come before the point and text code, which read the geometry fields it sets.
        drawSelectionLines(canvas, cX, cY)
        // Points are built only until the first hit in checkOutLine clears isStart; after that the
        // shifted positions are kept across draws.
        if (isStart) {
            initHoursPoint()
            initMillsPoint()
        }
        drawHoursAndMill(canvas)
    }

    /**
     * Row i sits (i - selected) × selection_h below the selected row. Example: selection_h 100,
     * leftSelectionStartY 200, fontSize 50 and minute 16 give y 270 for row 16, 170 for row 15 and
     * 370 for row 17.
     */
    private fun initMillsPoint() {
        millsPoint.clear()
        // Starts at the selected value and counts down, so row 0 lands that many rows above and
        // the row just above the selection lands one row above.
        var count = selectedMills.toInt()
        // steps below the selected value, counted from 1
        var next = 1
        // This x differs from the minute text x in drawHoursAndMill; the hit test reads only y.
        val startX = leftSelectionStartX + space * 2 + selection_w + (selection_w / 2) + 30
        // Same formula as the text baseline in drawHoursAndMill, so a point starts where its row's
        // text is drawn.
        val startY = leftSelectionStartY + (selection_h / 2 + fontSize / 2 - 5)
        for (i in 0 until rightCount) {
            when {
                i < selectedMills.toInt() -> {
                    millsPoint.add(Point(startX.toInt(), (startY - selection_h * count).toInt()))
                    count--
                }
                i > selectedMills.toInt() -> {
                    millsPoint.add(Point(startX.toInt(), ((startY + selection_h * next).toInt())))
                    next++
                }
                else -> {
                    millsPoint.add(Point(startX.toInt(), startY.toInt()))
                }
            }
        }
    }

    /**
     * Same layout as initMillsPoint for the hour column; selectedNum must parse as an integer or
     * toInt throws.
     */
    private fun initHoursPoint() {
        hoursPoints.clear()
        var count = selectedNum.toInt()
        // steps below the selected value, counted from 1
        var next = 1
        val startX = leftSelectionStartX + (selection_w / 2 - fontSize / 2f)
        val startY = leftSelectionStartY + (selection_h / 2 + fontSize / 2 - 5)
        // The range excludes leftCount, so the default leftCount of 24 gives 24 rows, 0 through 23.
        for (i in 0 until leftCount) {
            when {
                i < selectedNum.toInt() -> {
                    hoursPoints.add(Point(startX.toInt(), (startY - selection_h * count).toInt()))
                    count--
                }
                i > selectedNum.toInt() -> {
                    hoursPoints.add(Point(startX.toInt(), ((startY + selection_h * next).toInt())))
                    next++
                }
                else -> {
                    hoursPoints.add(Point(startX.toInt(), startY.toInt()))
                }
            }
        }
    }

    /**
     * Example: measured width 600, space 10 and selection_w 160 give a left box from 130 to 290
     * and a right box from 340 to 500, with the colon drawn from x 300 in the gap.
     */
    private fun drawSelectionLines(canvas: Canvas, cX: Float, cY: Float) {
        leftSelectionStartX = cX - space - selection_w
        leftSelectionEndX = cX - space
        // The band top comes from the true centre, not the colon's cY, so the band spans the
        // centre ± selection_h / 2; measuredHeight / 2 is integer division.
        leftSelectionStartY = (measuredHeight / 2 - selection_h / 2)
        rightSelectionStartX = leftSelectionStartX + space * 2 + selection_w + 30
        val rightSelectionEndX = rightSelectionStartX + selection_w
        // 左边横线
        canvas.drawLine(
            leftSelectionStartX,
            leftSelectionStartY,
            leftSelectionEndX,
            leftSelectionStartY,
            linePaint
        )
        //右边横线
        canvas.drawLine(
            rightSelectionStartX,
            leftSelectionStartY,
            rightSelectionEndX,
            leftSelectionStartY,
            linePaint
        )
        // 左边横线
        canvas.drawLine(
            leftSelectionStartX,
            leftSelectionStartY + selection_h,
            leftSelectionEndX,
            leftSelectionStartY + selection_h,
            linePaint
        )
        //右边横线
        canvas.drawLine(
            rightSelectionStartX,
            leftSelectionStartY + selection_h,
            rightSelectionEndX,
            leftSelectionStartY + selection_h,
            linePaint
        )
    }

    /**
     * Scans for the row whose decimal text equals the selection and draws only it and its two
     * neighbours, one selection_h above and below; the ranges include leftCount and rightCount
     * themselves.
     */
    private fun drawHoursAndMill(canvas: Canvas) {
        for (i in 0..leftCount) {
            // While minutes are active, the hour value is restored from preSelectHours on each
            // pass; the minute loop does the same for minutes while hours are active.
            if (model == 1) selectedNum = preSelectHours
            if (i.toString() == selectedNum) {
                // With leftSelectionStartX 130, selection_w 160 and fontSize 50, the text starts
                // at 130 + 80 - 25 = 185, plus offsetX.
                val x = leftSelectionStartX + (selection_w / 2 - fontSize / 2f) + offsetX
                val y = leftSelectionStartY + (selection_h / 2 + fontSize / 2 - 5)
                val num = i.toString().clockNum()
                canvas.drawText(num, x, y, selectedPaint)
                // Neighbours are drawn only when they exist: none above 0 and none below
                // leftCount - 1.
                if (selectedNum.toInt() != 0) {
                    canvas.drawText(
                        (selectedNum.toInt() - 1).toString().clockNum(),
                        x,
                        y - selection_h,
                        unselectedPaint
                    )
                }
                if (selectedNum.toInt() < leftCount - 1) {
                    canvas.drawText(
                        (selectedNum.toInt() + 1).toString().clockNum(),
                        x,
                        y + selection_h,
                        unselectedPaint
                    )
                }
                // Saving after drawing keeps the copy equal to the value just shown.
                preSelectHours = selectedNum
            }
        }

        for (i in 0..rightCount) {
            if (model == 0) selectedMills = preSelectMills
            if (i.toString() == selectedMills) {
                // With the same numbers, 130 + 20 + 160 + 53 + 30 = 393, plus offsetX.
                val x =
                    leftSelectionStartX + space * 2 + selection_w + (selection_w / 3 + 30) + offsetX
                val y = leftSelectionStartY + (selection_h / 2 + fontSize / 2 - 5)
                val num = i.toString().clockNum()
                canvas.drawText(num, x, y, selectedPaint)
                if (selectedMills.toInt() != 0) {
                    canvas.drawText(
                        (selectedMills.toInt() - 1).toString().clockNum(),
                        x,
                        y - selection_h,
                        unselectedPaint
                    )
                }
                if (selectedMills.toInt() < rightCount - 1) {
                    canvas.drawText(
                        (selectedMills.toInt() + 1).toString().clockNum(),
                        x,
                        y + selection_h,
                        unselectedPaint
                    )
                }
                preSelectMills = selectedMills
            }
        }

    }

    /**
     * Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN; up
     * and cancel events match no branch and do nothing.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = event.y.toInt()
                // A touch in the gap between the boxes leaves model unchanged, so the column used
                // last keeps scrolling.
                if (event.x <= leftSelectionEndX) {
                    model = 0;
                } else if (event.x >= rightSelectionStartX) {
                    model = 1;
                }
            }

            MotionEvent.ACTION_MOVE -> {
                endY = event.y.toInt()
                when {
                    // The step is 0 at value 0, so the lowest row cannot be pushed past the band.
                    endY > startY -> {
                        scrollDistance =
                            if ((model == 0 && selectedNum.toInt() == 0) || (model == 1 && selectedMills.toInt() == 0)) {
                                0f
                            } else {
                                scrollDistanceValue
                            }
                    }
                    // The step is 0 at leftCount - 1 or rightCount - 1, so the highest row cannot
                    // be pushed past the band.
                    endY < startY -> {
                        scrollDistance =
                            if ((model == 0 && selectedNum.toInt() == leftCount - 1) || (model == 1 && selectedMills.toInt() == rightCount - 1)) {
                                0f
                            } else {
                                -scrollDistanceValue
                            }
                    }
                }
                // Each move event queues one step that runs 100 ms later with whatever
                // scrollDistance holds then, so the scroll speed follows the number of move
                // events, not the distance moved.
                postDelayed({
                    checkSelectionNums()
                }, 100)
            }
        }
        return true
    }

    /**
     * Each point of the active column is shifted, and any point inside the band becomes the
     * selection; if two points sit on the band edges, both fire and the later index wins. Example:
     * from the initMillsPoint layout, three +10 steps put row 15 at 200 and row 16 at 300, leaving
     * 16; a fourth leaves only row 15, at 210. The listener is called on every step that finds a
     * point in the band, even if the value is unchanged.
     */
    private fun checkSelectionNums() {
        if (model == 0) {
            hoursPoints.forEachIndexed { index, point ->
                checkOutLine(point, index) {
                    selectedNum = it
                    timeScrollListener?.let {
                        // Example: hour "7" and minute "5" give "07 : 05".
                        it.scrollSelectedTimeFormat(selectedNum.clockNum() + " : " + selectedMills.clockNum())
                        it.scrollSelectedHours(selectedNum.toInt(), selectedNum.clockNum())
                    }
                    invalidate()
                }
            }
        }
        if (model == 1) {
            millsPoint.forEachIndexed { index, point ->
                checkOutLine(point, index) {
                    selectedMills = it
                    timeScrollListener?.let {
                        it.scrollSelectedTimeFormat(selectedNum.clockNum() + " : " + selectedMills.clockNum())
                        it.scrollSelectedMinuter(selectedMills.toInt(), selectedMills.clockNum())
                    }
                    invalidate()
                }
            }
        }
    }

    /**
     * Changes the point in place, so offsets add up across calls; the band test includes both
     * edges and compares the Int y against the Float band top.
     */
    fun checkOutLine(point: Point, index: Int, callback: (value: String) -> Unit) {
        point.y = point.y + scrollDistance.toInt()
        if (point.y >= leftSelectionStartY && point.y <= leftSelectionStartY + selection_h) {
            isStart = false
            callback(index.toString())
        }
    }

    private fun drawColon(canvas: Canvas, centerX: Float, centerY: Float) {
        canvas.drawText(":", centerX, centerY, colonPaint)
    }

    /**
     * Pads one-digit values to two, e.g. "7" becomes "07" and "12" stays; text with any non-digit,
     * such as "-1", is returned as is.
     */
    fun String.clockNum() = if (TextUtils.isDigitsOnly(this))
        if (this.toInt() < 10) "0$this" else this
    else this

    /**
     * scrollSelectedTimeFormat receives both columns as "HH : mm"; the hour or minute method
     * receives only the column that changed, as a number and as padded text.
     */
    interface ITimerScrollListener {
        fun scrollSelectedHours(selectedHours: Int, selectedHoursFormat: String)
        fun scrollSelectedMinuter(selectedMinuter: Int, selectedMinuterFormat: String)
        fun scrollSelectedTimeFormat(time: String)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun addTimerScrollListener(timeScrollListener: ITimerScrollListener) {
        this.timeScrollListener = timeScrollListener
    }

    private fun initListener() {
    }

}
