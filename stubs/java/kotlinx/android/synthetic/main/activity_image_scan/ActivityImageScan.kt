// Stands in for the code that the Kotlin Android Extensions compiler plugin (gone in Kotlin 2)
// generated from layout activity_image_scan: one property per view id, looked up on the Activity.
package kotlinx.android.synthetic.main.activity_image_scan

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cynevik.cell.R

val Activity.vp_image_list: ViewPager get() = findViewById(R.id.vp_image_list)
val Activity.tvReplace: TextView get() = findViewById(R.id.tvReplace)
val Activity.ivCancel: ImageView get() = findViewById(R.id.ivCancel)
