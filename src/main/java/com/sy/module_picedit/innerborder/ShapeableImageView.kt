/*
 * Draws the image normally, then erases everything outside a centered shape, so only the inside of
 * the shape stays visible. onDraw lets the parent draw the bitmap first and then calls drawShape,
 * which picks a path builder by shapeStyle. Each builder fills maskPath with the shape plus the
 * whole view rectangle wound the other way, so filling the path covers only the area outside the
 * shape. That area is painted with clearPaint, whose DST_OUT mode removes the pixels already
 * drawn. Shapes are sized from the shorter view side, and while attached the view draws on a
 * hardware layer.
 */
package com.sy.module_picedit.innerborder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

class ShapeableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr){
    /**
     * Holds the values shapeStyle accepts; drawShape switches on them, and a value with no branch
     * there leaves the image untouched.
     */
    annotation class ShapeStyle {
        companion object{
            const val SHAPE_NONE = 0x00   //正常
            const val SHAPE_CIRCLE = 0x01 //圆型
            const val SHAPE_SQUARE = 0x02 //正方型
            const val SHAPE_RECTANGLE_HORIZONTAL = 0x03 //横矩形
            const val SHAPE_RECTANGLE_VERTICAL = 0x04 //竖矩形
            const val SHAPE_EQUILATERAL_TRIANGLE = 0x05 //等边三角形
            const val SHAPE_INVERTED_TRIANGLE = 0x06 //倒三角型
            const val SHAPE_PRISMATIC = 0x07  //菱形
            const val SHAPE_HEXAGON = 0x08  //正六边形
            const val SHAPE_OCTAGON = 0x09  //八边形
        }
    }

    private var clearPaint = Paint()

    /**
     * Reused on every draw and emptied by each builder, so drawing creates no new Path.
     */
    private val maskPath: Path = Path()
    /**
     * Set to the full view bounds before each use, then added to maskPath as the outer contour.
     */
    private val maskRect = RectF()


    @ShapeStyle
    var shapeStyle = 0
        set(@ShapeStyle value) {
            field = value
            // postInvalidate asks for a redraw and may be called off the main thread; the new
            // shape shows on the next onDraw.
            postInvalidate()
        }

    init {

        clearPaint.isAntiAlias = true
        // Opaque white, so DST_OUT clears the covered pixels fully rather than only fading them.
        clearPaint.color = Color.WHITE
        // DST_OUT keeps the destination scaled by one minus the source alpha, so the mask removes
        // the image under it instead of painting over it.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }


    override fun onDraw(canvas: Canvas) {
        // The image has to be drawn first, because the mask only erases pixels that are already on
        // the canvas.
        super.onDraw(canvas)
        drawShape(canvas)
    }

    private fun drawShape(canvas: Canvas) {
        val w = width
        val h = height
        // Each shape fits a centered square whose side is the shorter view side, e.g. a 300×200
        // view gives minLength 200 and a square from x 50 to 250, y 0 to 200.
        val minLength = w.coerceAtMost(h) * 1.0f
        when(shapeStyle){
            // Nothing is erased; any value without a branch here also erases nothing.
            ShapeStyle.SHAPE_NONE->{ }//无操作
            ShapeStyle.SHAPE_CIRCLE->{ clipDrawCircle(canvas,minLength) }
            ShapeStyle.SHAPE_SQUARE->{ clipDrawSquare(canvas,minLength) }
            ShapeStyle.SHAPE_RECTANGLE_HORIZONTAL->{ clipDrawRectangleHorizontal(canvas,minLength) }
            ShapeStyle.SHAPE_RECTANGLE_VERTICAL->{ clipDrawRectangleVertical(canvas,minLength) }
            ShapeStyle.SHAPE_EQUILATERAL_TRIANGLE->{ clipDrawEquilateralTriangle(canvas,minLength) }
            ShapeStyle.SHAPE_INVERTED_TRIANGLE->{ clipDrawInvertedTriangle(canvas,minLength) }
            ShapeStyle.SHAPE_PRISMATIC->{ clipDrawPrismatic(canvas,minLength) }
            ShapeStyle.SHAPE_HEXAGON->{ clipDrawHexagon(canvas,minLength) }
            ShapeStyle.SHAPE_OCTAGON->{ clipDrawOctagon(canvas,minLength) }
        }
    }

    private fun clipDrawOctagon(canvas: Canvas?, minLength: Float) {
    }

    private fun clipDrawHexagon(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        // rewind drops the contours left from the previous draw while keeping the path's storage.
        maskPath.rewind()
        // For a 300×200 view: left 50, top 0, and the vertices are (50,100), (100,0), (200,0),
        // (250,100), (200,200), (100,200), giving flat top and bottom edges half the square wide.
        val left = (width - minLength )/2
        val top = (height -minLength)/2
        maskPath.moveTo(left , height/2.0f)
        maskPath.lineTo(left+minLength/4, top)
        maskPath.lineTo(left+minLength/4*3, top)
        maskPath.lineTo(left+minLength, height/2.0f)
        maskPath.lineTo(left+minLength/4*3, top+minLength)
        maskPath.lineTo(left+minLength/4, top+minLength)
        maskPath.close()
        // Kotlin's indexed assignment calls RectF.set(0, 0, width, height), covering the whole
        // view.
        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        // The hexagon is traced clockwise on screen and the rectangle counter-clockwise, so under
        // the path's default winding fill the inside of the hexagon sums to zero and stays
        // unfilled, while the band outside it is filled.
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            // Erases every image pixel outside the hexagon; pixels inside keep what super.onDraw
            // drew.
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawPrismatic(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        val left = (width - minLength )/2
        val top = (height -minLength)/2
        // The diamond's corners sit at the midpoints of the square's sides, e.g. (150,0),
        // (250,100), (150,200), (50,100) for a 300×200 view.
        maskPath.moveTo((width/2.0f) , top)
        maskPath.lineTo(left+minLength, height/2.0f)
        maskPath.lineTo((width/2.0f) , top+minLength)
        maskPath.lineTo(left , height/2.0f)
        maskPath.close()

        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawInvertedTriangle(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        val left = (width - minLength )/2
        val top = (height -minLength)/2
        // Apex at the bottom center and base along the top of the square: (150,200), (50,0),
        // (250,0) for a 300×200 view.
        maskPath.moveTo((width/2.0f) , top+minLength)
        maskPath.lineTo(left, top)
        maskPath.lineTo(left+minLength, top)
        maskPath.close()

        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawEquilateralTriangle(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        val left = (width - minLength )/2
        val top = (height -minLength)/2
        // Apex at the top center and base along the bottom of the square, so base and height both
        // equal minLength.
        maskPath.moveTo((width/2.0f) , top)
        maskPath.lineTo(left+minLength, top+minLength)
        maskPath.lineTo(left, top+minLength)
        maskPath.close()

        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawRectangleVertical(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        val top = (height -minLength)/2
        // Full square height and two thirds of its width, e.g. 133.3 wide, from x 83.3 to 216.7 in
        // a 300×200 view.
        val rtWidth = minLength/3*2
        val left = (width - rtWidth )/2
        maskPath.addRect(left,top, left + rtWidth,top+minLength, Path.Direction.CW)
        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawRectangleHorizontal(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        val left = (width - minLength) / 2
        // Full square width and two thirds of its height: in a 300×200 view it spans x 50 to 250
        // and y 33.3 to 166.7.
        val rtHeight = minLength/3*2
        val top = (height - rtHeight) / 2

        maskPath.addRect(left,top, left + minLength,top+rtHeight, Path.Direction.CW)
        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawSquare(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        val left = (width - minLength) / 2
        val top = (height - minLength) / 2
        // Added clockwise so that, against the counter-clockwise outer rectangle, only the area
        // outside the square is filled.
        maskPath.addRect(left,top, left + minLength,top +minLength, Path.Direction.CW)
        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }

        if(canvas!=null)canvas.restore()
    }

    private fun clipDrawCircle(canvas: Canvas?, minLength: Float) {
        if(canvas!=null)canvas.save()
        maskPath.rewind()
        // The radius is half the shorter side, so the circle touches the two nearer edges; a
        // 300×200 view gets radius 100 centered at (150,100).
        maskPath.addCircle(width/2.0f,height/2.0f, minLength/2, Path.Direction.CW)
        maskRect[0f, 0f, width.toFloat()] = height.toFloat()
        maskPath.addRect(maskRect, Path.Direction.CCW)
        if (canvas != null) {
            canvas.drawPath(maskPath,clearPaint)
        }
        if(canvas!=null)canvas.restore()
    }

    override fun onDetachedFromWindow() {
        // 将硬件加速关闭
        setLayerType(View.LAYER_TYPE_NONE, null)
        // onAttachedToWindow sets the hardware layer again if the view is attached once more, so
        // the pair keeps the mask working across reattachment.
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // PorterDuff模式涉及到Alpha混合，为了实现显示效果需要开启硬件加速
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

}
