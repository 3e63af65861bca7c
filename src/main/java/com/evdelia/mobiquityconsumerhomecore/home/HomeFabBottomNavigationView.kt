/*
 * Gives a bottom navigation bar a filled background shape, tinted with R.color.white, whose top
 * edge is cut into a curved cradle for a floating action button. The cradle's size, margin, corner
 * radius and vertical offset are read once from the FabBottomNavigationView styleable in init.
 * They then build the edge treatment and the drawable that is set as the background, and nothing
 * rebuilds these later.
 */
package com.evdelia.mobiquityconsumerhomecore.home

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.evdelia.mobiquityconsumerhomecore.R
import com.google.android.material.bottomappbar.BottomAppBarTopEdgeTreatment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Suppresses lint's restricted-API warning for the Material edge-treatment members used in init.
 */
@SuppressLint("RestrictedApi")
class HomeFabBottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {
    private var fabSize: Float = 0f
    private var fabCradleMargin: Float = 0f
    private var fabCradleRoundedCornerRadius: Float = 0f
    private var cradleVerticalOffset: Float = 0f
    private lateinit var topCurvedEdgeTreatment: BottomAppBarTopEdgeTreatment
    private lateinit var materialShapeDrawable: MaterialShapeDrawable

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FabBottomNavigationView,
            0,
            0
        )
        // Each dimension defaults to 0 when its attribute is not set in XML or the theme.
        fabSize = array.getDimension(R.styleable.FabBottomNavigationView_fab_size1, 0.0f)
        fabCradleMargin =
            array.getDimension(R.styleable.FabBottomNavigationView_fab_cradle_margin1, 0.0f)
        fabCradleRoundedCornerRadius =
            array.getDimension(R.styleable.FabBottomNavigationView_fab_cradle_rounded_corner_radius1, 0.0f)
        cradleVerticalOffset =
            array.getDimension(R.styleable.FabBottomNavigationView_cradle_vertical_offset1, 0.0f)
        topCurvedEdgeTreatment = BottomAppBarTopEdgeTreatment(
            fabCradleMargin, fabCradleRoundedCornerRadius, cradleVerticalOffset
        ).apply {
            // fabDiameter is not a constructor argument, so it is set here to size the cradle to
            // the button.
            fabDiameter = fabSize
        }
        materialShapeDrawable = MaterialShapeDrawable(
            ShapeAppearanceModel.builder().setTopEdge(topCurvedEdgeTreatment).build()
        ).apply {
            setTint(ContextCompat.getColor(context, R.color.white))
            paintStyle = Paint.Style.FILL_AND_STROKE
        }
        setBackground(materialShapeDrawable)

    }


}
